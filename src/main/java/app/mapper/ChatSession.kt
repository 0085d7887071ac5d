/*
 * Wraps another ChatCallback, forwarding every event to it while recording success and failure
 * analytics events whose names embed urlName.
 */
package app.mapper

import analytics.EventTracker
import callback.ChatCallback

class ChatSession(
    val delegate: ChatCallback,
    val urlName: String
) : ChatCallback() {

    override suspend fun onStage(step: Int) {
        delegate.onStage(step)
    }

    /**
     * Both the tracked event and the delegate receive -1, whatever code was passed in.
     */
    override suspend fun onError(error: Exception, code: Int) {
        EventTracker.trackSingle("api_request_${urlName}_failure", "error", "-1")
        delegate.onError(error, -1)
    }

    override suspend fun onProgress(token: String, partial: String, start: Long, end: Long) {
        delegate.onProgress(token, partial, start, end)
    }

    override suspend fun onTick(counter: Long) {
        delegate.onTick(counter)
    }

    /**
     * The success event is tracked before the delegate runs.
     */
    override suspend fun onSuccess(response: String) {
        EventTracker.trackEventChecked("api_request_${urlName}_success", null)
        delegate.onSuccess(response)
    }
}
