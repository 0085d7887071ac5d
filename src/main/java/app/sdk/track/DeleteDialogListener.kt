package app.sdk.track

/**
 * Per-utterance listener registered with [TtsManager.speak]; [onFinished] runs on the main thread
 * once the utterance is done or has failed (see [UtteranceTask]).
 */
interface DeleteDialogListener {
    fun onFinished()
}
