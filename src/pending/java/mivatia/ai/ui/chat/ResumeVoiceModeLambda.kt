package mivatia.ai.ui.chat

/**
 * Only re-enables voice mode if it was on before; otherwise the view is left alone.
 */
private suspend fun ChatDetailActivity.resumeVoiceModeLambda() {
    with(this.binding().imageView2) {
        if (voiceMode) {
            enableVoiceMode(true)
        }
    }
}
