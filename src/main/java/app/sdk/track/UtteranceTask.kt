/*
 * Runs on the main thread after an utterance ends or fails: every type calls onFinished, then
 * removes the utterance's listener entry.
 */
package app.sdk.track

class UtteranceTask(
    private val callback: DeleteDialogListener,
    private val owner: UtteranceListener,
    private val utteranceId: String,
    private val type: Int,
): Runnable {
    override fun run() {
        when(type) {
            0 -> callback.onFinished()
            else -> callback.onFinished()
        }
        owner.callbacks.remove(utteranceId)
    }
}
