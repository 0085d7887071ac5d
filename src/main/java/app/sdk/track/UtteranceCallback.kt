package app.sdk.track

/**
 * A listener that [TtsManager.speak] registers for one utterance: [onFinished] runs on the main
 * thread once that utterance is done or has failed (see [UtteranceTask]).
 */
interface UtteranceCallback : DeleteDialogListener
