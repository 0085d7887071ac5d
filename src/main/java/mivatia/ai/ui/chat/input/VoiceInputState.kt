package mivatia.ai.ui.chat.input

/**
 * The shared state of the hold-to-talk voice input, reset once a voice session has ended (its text
 * was sent or recognition failed).
 */
object VoiceInputState {

    /** Puts the shared flags of [VoiceInputDialogFragment] back to their initial values. */
    fun reset() {
        VoiceInputDialogFragment.isCanceled.set(false)
        VoiceInputDialogFragment.isRecordFinished.set(true)
    }
}
