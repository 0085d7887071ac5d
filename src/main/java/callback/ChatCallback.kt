package callback

/**
 * Listener of one streamed chat request (ApiClient.requestChunk / trackRequest). The request calls,
 * in order: [onTick] with the request id when it starts, [onProgress] for every chunk of text,
 * then either [onSuccess] with the whole text or [onError], and last [onStage] with the end state:
 * 0 finished, 1 failed, 2 stopped by the user (then nothing else follows).
 *
 * Every method does nothing by default, so a listener overrides only the events it needs.
 */
abstract class ChatCallback {

    /** The request ended: 0 finished, 1 failed, 2 stopped. */
    open suspend fun onStage(step: Int) {}

    /** The request with this id started. */
    open suspend fun onTick(counter: Long) {}

    /**
     * A chunk arrived: [token] is the new text, [partial] all text so far, and [start]..[end] the
     * character range of [token] within [partial].
     */
    open suspend fun onProgress(token: String, partial: String, start: Long, end: Long) {}

    /** The whole reply arrived; [response] is the full text. */
    open suspend fun onSuccess(response: String) {}

    /** The request failed with [error]; [code] is the request's error code (-1 when it has none). */
    open suspend fun onError(error: Exception, code: Int) {}
}
