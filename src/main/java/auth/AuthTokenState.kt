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

    /** Called when FirebaseAuth reports no current user (app.tasks.DispatchTask kind 5): same as [reset]. */
    @JvmStatic
    fun onSignedOut() {
        reset()
    }
}
