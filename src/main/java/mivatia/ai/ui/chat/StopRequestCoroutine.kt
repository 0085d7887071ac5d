/*
 * Logs the stop request for the activity's current requestId, then calls convert on the pending
 * track stored under that id. If no track is stored under it, nothing else happens.
 */
package mivatia.ai.ui.chat

import app.conversation.db.LogUtils
import app.api.ChatApi
import stream.RequestStore

class StopRequestCoroutine(private val activity: ChatDetailActivity) {
    suspend fun run() {
        val requestId = activity.requestId
        LogUtils.log(ChatApi, "stopRequest: $requestId", 4)
        RequestStore.pendingTracks[requestId]?.convert()
    }
}
