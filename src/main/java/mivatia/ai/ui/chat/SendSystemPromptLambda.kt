/*
 * Sends the text as input with the role's system prompt, with the first flag set to true.
 */
package mivatia.ai.ui.chat

internal suspend fun ChatDetailActivity.sendSystemPromptLambda(text: String) {
    sendText(true, text, "input", role.systemPrompt)
}
