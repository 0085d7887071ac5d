package callback

/**
 * Receives the result an activity or dialog hands back ([result] as the sender passes it).
 */
fun interface ResultCallback {
    fun onActivityResult(result: Any?)
}
