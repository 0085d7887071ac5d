package speechinput

/** Builds the [SpeechInput] for recognised text. */
interface SpeechInputFactory {
    fun newSpeechInput(input: String): SpeechInput
}
