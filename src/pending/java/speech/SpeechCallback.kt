package speech

/** Events of one speech recognition session ([SpeechClient.start]). */
interface SpeechCallback {
    /** [error] is one of android.speech.SpeechRecognizer's ERROR_ codes. */
    fun onError(error: Int)

    fun onPartialResults(results: List<String>)

    fun onRmsChanged(rmsdB: Float)

    fun onSpeechResult(result: String)

    fun onSpeechStart()
}
