package mivatia.ai.ui.chat

/**
 * Sent hidden so the role's system prompt reaches the model without appearing in the chat.
 */
private suspend fun ChatDetailActivity.sendSystemPromptLambda(text: String) {
    sendMessage(hidden = true, text = text, source = "input", systemPrompt = chatRole.systemPrompt)
}
