/*
 * Holds a context, request type and callback so invoke forwards them to ApiClient.trackRequest.
 */
package app.api

import android.content.Context
import callback.ChatCallback

class ChatRequestLambda(
    private val context: Context,
    private val type: Int,
    private val listener: ChatCallback
) {
    suspend fun invoke() {
        ApiClient.trackRequest(context, type, listener)
    }
}
