package api

import app.api.ChatApi
import callback.ChatCallback
import mivatia.ai.ui.chat.ChatDetailActivity

/**
 * Sends a preset sample question of a chat screen: the question text is the string resource
 * "q<index>", sent in the screen's session with its role's system prompt, like a typed message.
 */
object ChatRequester {

    suspend fun request(activity: ChatDetailActivity, questionIndex: Int, listener: ChatCallback) {
        val questionText = activity.getString(
            activity.resources.getIdentifier("q$questionIndex", "string", activity.packageName)
        )
        val role = activity.roleInfo
        ChatApi.sendConversation(
            roleId = role.roleId,
            modelId = role.modelId,
            sessionId = activity.sessionId,
            content = questionText,
            systemPrompt = role.systemPrompt,
            memory = "",
            persona = "",
            maxTokens = 20,
            listener = listener
        )
    }
}
