package app.sdk.track

/**
 * Listener of the speech engine that [TtsManager] drives (its `callback`, and the `listener` of
 * its [UtteranceListener]): [onReady] once the engine started, [onFailure] with 0 when it did not
 * start and 1 when no voice can be used; [onDone] / [onError] for each utterance id as the engine
 * reports it, and [onAudioAvailable] whenever synthesized audio arrives.
 *
 * (Not [TtsCallback]: that one is the speaker contract speak/isSpeaking/setVolume/stop.)
 */
interface TtsEngineCallback {
    /** The engine started; queued utterances are spoken next. */
    fun onReady()

    /** The engine failed: [code] 0 engine did not start, 1 no usable voice. */
    fun onFailure(code: Int)

    /** The utterance [utteranceId] finished; returns whether playback as a whole is complete. */
    fun onDone(utteranceId: String): Boolean

    /** The utterance [utteranceId] failed. */
    fun onError(utteranceId: String)

    /** Audio for the current utterance arrived (speech has started); returns whether this was the first. */
    fun onAudioAvailable(): Boolean
}
