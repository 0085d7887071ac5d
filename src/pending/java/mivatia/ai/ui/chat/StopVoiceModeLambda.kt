package mivatia.ai.ui.chat

/**
 * Stopping is skipped when voice mode is off, so repeated calls do nothing.
 */
private suspend fun ChatDetailActivity.stopVoiceModeLambda() {
    with(this.binding().imageView2) {
        if (voiceMode) {
            stopVoiceMode()
        }
    }
}
