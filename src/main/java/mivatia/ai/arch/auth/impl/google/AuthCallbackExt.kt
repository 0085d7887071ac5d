package mivatia.ai.arch.auth.impl.google

import app.login.AuthUser
import auth.AuthCallback
import com.google.firebase.auth.FirebaseUser
import mivatia.ai.arch.auth.core.AuthFailedType

/**
 * Reports a finished Firebase sign-in to an [AuthCallback] as the app's [AuthUser] (uid, display
 * name, photo URL); without a signed-in user the sign-in counts as a credential error.
 */
fun AuthCallback.onAuthSucceed(type: Int, user: FirebaseUser?) {
    if (user == null) {
        onAuthFailed(type, AuthFailedType.CREDENTIAL_ERROR)
        return
    }
    onAuthResult(type, AuthUser(user.uid, user.displayName ?: "", user.photoUrl?.toString() ?: ""))
}
