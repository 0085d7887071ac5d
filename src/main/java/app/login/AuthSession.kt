package app.login

/**
 * The current user's session as the chat storage reads it: [uid] is the signed-in user's id
 * (empty before sign-in), always read fresh from [AuthManager].
 */
class AuthSession private constructor() {

    val uid: String
        get() = AuthManager.getUid()

    companion object {
        private val INSTANCE = AuthSession()

        @JvmStatic
        fun getInstance(): AuthSession = INSTANCE
    }
}
