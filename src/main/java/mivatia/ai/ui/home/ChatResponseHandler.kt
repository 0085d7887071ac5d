package mivatia.ai.ui.home

import app.chat.message.AnsModel
import callback.ChatCallback

/**
 * Listener of one streamed answer request (ChatApi.sendConversation / sendWithHistory) that keeps
 * [ansModel] up to date through an [AnswerHandler]: chunks replace the shown text, the whole reply
 * sets it, an error swaps in its message and the end state sets the answer state. Subclasses
 * override the named steps and call super first; [startTime] and [endTime] give the reply time
 * their events report.
 */
abstract class ChatResponseHandler(val ansModel: AnsModel) : ChatCallback() {

    /** The answer's own handling, shared by every step below. */
    protected val answer: AnswerHandler = object : AnswerHandler(ansModel) {}

    /** When the request started (set by [onConversationReceived]), in ms. */
    var startTime: Long = 0L

    /** When the request ended (set by [onChatError] and [onChatFinished]), in ms. */
    var endTime: Long = 0L

    /** The request started; [timeStamp] is the request id the client gave it. */
    open suspend fun onConversationReceived(timeStamp: Long) {
        startTime = System.currentTimeMillis()
    }

    /** A chunk arrived: [content] the new text, [conversationId] all text so far, [messageId] where the chunk starts. */
    open suspend fun onMessageReceived(content: String, conversationId: String, messageId: Long, receivedAt: Long) {
        answer.handleContent(content, conversationId, messageId)
    }

    /** The whole reply arrived. */
    open suspend fun onReplyReceived(response: String) {
        answer.onTextReceived(response)
    }

    /** The request failed: the answer shows the error's message (or the text streamed so far). */
    open suspend fun onChatError(throwable: Exception, errorCode: Int) {
        endTime = System.currentTimeMillis()
        answer.onError(throwable, errorCode)
    }

    /** The request ended: 0 finished, 1 failed, 2 stopped. */
    open suspend fun onChatFinished(statusCode: Int) {
        endTime = System.currentTimeMillis()
        answer.onEnd(statusCode)
    }

    final override suspend fun onTick(counter: Long) = onConversationReceived(counter)

    final override suspend fun onProgress(token: String, partial: String, start: Long, end: Long) =
        onMessageReceived(token, partial, start, end)

    final override suspend fun onSuccess(response: String) = onReplyReceived(response)

    final override suspend fun onError(error: Exception, code: Int) = onChatError(error, code)

    final override suspend fun onStage(step: Int) = onChatFinished(step)
}
