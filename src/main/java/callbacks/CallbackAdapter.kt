package callbacks

import app.login.AuthUser

/**
 * Hands the signed-in user on to [function]. Kind 1 wraps the NSFW page's auth callback for the
 * login flow; kind 2 is the sign-in success listener given to AuthManager.
 */
class CallbackAdapter(
    private val kind: Int,
    private val function: ((AuthUser?) -> Unit)?,
) : (AuthUser?) -> Unit {
    override fun invoke(user: AuthUser?) {
        function?.invoke(user)
    }
}
