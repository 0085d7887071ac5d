package mivatia.ai.arch.auth.core

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import auth.AuthCallback

/**
 * This interface handles the lifecycle and result of third party login flow.
 */
interface IAuthHandler : Parcelable {
    /**
     * Each method receives the activity at the matching point of its own lifecycle.
     */
    fun onCreate(activity: Activity)
    fun onActivityResult(activity: Activity, requestCode: Int, result: Intent?)
    /**
     * Called from the activity's onCreate before onCreate, so a stored result is in place first.
     */
    fun restorePendingResult(result: AuthCallback)
    fun onStart(activity: Activity)
    fun onResume(activity: Activity)
    fun onPause(activity: Activity)
    fun onStop(activity: Activity)
    fun onDestroy(activity: Activity)
    fun onBackPressed(activity: Activity)
}
