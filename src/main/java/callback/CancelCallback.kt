package callback

/** Told when the user closes the sign-in dialog without signing in. */
fun interface CancelCallback {
    fun onCancel()
}
