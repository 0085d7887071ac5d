package auth2

import android.app.Activity
import app.conversation.db.LogUtils
import com.google.android.gms.tasks.OnFailureListener
import mivatia.ai.arch.auth.impl.google.GoogleAuthHandler

class GoogleSignInFailureListener(val handler: GoogleAuthHandler, val activity: Activity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The exception is not logged or passed on; only the failure callback on the activity
        // runs: the legacy GoogleSignIn fallback (retry).
        LogUtils.logWith(handler, "Google sign OnFailure")
        GoogleAuthHandler.retry(activity)
    }
}
