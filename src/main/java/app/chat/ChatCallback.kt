package app.chat

/**
 * Listener of one streamed chat request (ChatApi.sendConversation) under the step names of the
 * speaking reply callbacks (ChunkedTtsSpeaker and its subclasses): [startEngine] when the request
 * starts, [onDataReceived] for each chunk, [onChunkReceived] with the whole reply,
 * [onRequestFailed] on an error and [finishInput] at the end. Every step does nothing by default.
 */
abstract class ChatCallback : callback.ChatCallback() {

    /** Returns and clears the "speech not started yet" mark of the reply. */
    abstract fun consumePendingStart(): Boolean

    /** The request with id [timeoutMs] started. */
    open suspend fun startEngine(timeoutMs: Long) {}

    /**
     * A chunk arrived: [text] the new text, [content] all text so far, [id]..[timestamp] the
     * character range of [text] within [content].
     */
    open suspend fun onDataReceived(text: String, content: String, id: Long, timestamp: Long) {}

    /** The whole reply arrived. */
    open suspend fun onChunkReceived(content: String) {}

    /** The request failed with [error]; [code] is its error code. */
    open suspend fun onRequestFailed(error: Exception, code: Int) {}

    /** The request ended: 0 finished, 1 failed, 2 stopped. */
    open suspend fun finishInput(timeoutMs: Int) {}

    final override suspend fun onTick(counter: Long) = startEngine(counter)

    final override suspend fun onProgress(token: String, partial: String, start: Long, end: Long) =
        onDataReceived(token, partial, start, end)

    final override suspend fun onSuccess(response: String) = onChunkReceived(response)

    final override suspend fun onError(error: Exception, code: Int) = onRequestFailed(error, code)

    final override suspend fun onStage(step: Int) = finishInput(step)
}
