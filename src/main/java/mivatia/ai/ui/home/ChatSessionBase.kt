package mivatia.ai.ui.home

import app.chat.message.AnsModel

/**
 * [ChatResponseHandler] under the step names of the chat-session senders (ChatSessionLoader):
 * [loadSession] when the request starts, [onPageReady] for each chunk, [onSendFailed] on an error
 * and [sendMessage] at the end. The handle steps ([handlePageReady], [handleSendError],
 * [requestSend]) are the answer's own handling that the overrides call first.
 */
abstract class ChatSessionBase(ansModel: AnsModel) : ChatResponseHandler(ansModel) {

    /** The request started. */
    open suspend fun loadSession(offset: Long) {
        super.onConversationReceived(offset)
    }

    /** A chunk arrived: [first] the new text, [second] all text so far, [start]..[end] its range. */
    open suspend fun onPageReady(first: String, second: String, start: Long, end: Long) {
        handlePageReady(first, second, start)
    }

    /** The request failed. */
    open suspend fun onSendFailed(error: Exception, code: Int) {
        handleSendError(error, code)
    }

    /** The request ended: 0 finished, 1 failed, 2 stopped. */
    open suspend fun sendMessage(mode: Int) {
        requestSend(mode)
    }

    /** Shows the streamed text on the answer. */
    suspend fun handlePageReady(first: String, second: String, start: Long) {
        answer.handleContent(first, second, start)
    }

    /** Records the end time and shows the error on the answer. */
    suspend fun handleSendError(error: Exception, code: Int) {
        super.onChatError(error, code)
    }

    /** Records the end time and sets the answer's end state. */
    suspend fun requestSend(mode: Int) {
        super.onChatFinished(mode)
    }

    final override suspend fun onConversationReceived(timeStamp: Long) = loadSession(timeStamp)

    final override suspend fun onMessageReceived(content: String, conversationId: String, messageId: Long, receivedAt: Long) =
        onPageReady(content, conversationId, messageId, receivedAt)

    final override suspend fun onChatError(throwable: Exception, errorCode: Int) = onSendFailed(throwable, errorCode)

    final override suspend fun onChatFinished(statusCode: Int) = sendMessage(statusCode)
}
