package auth

/** The id token of the signed-in user as the app keeps it; reset() drops it when nobody is signed in. */
object AuthTokenState {
    @JvmStatic
    @Volatile
    var idToken: String? = null

    @JvmStatic
    fun reset() {
        idToken = null
    }
}
