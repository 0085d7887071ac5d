package chat.input

import app.chat.message.InputContent

/** Receives the clicks and state changes of a ChatInputView. */
interface ChatInputCallback {

    /** The keyboard button switched the bar back to text input. */
    fun onTextInputClick()

    /** The microphone was tapped; [fromTextMode] is true when it came from the text bar. */
    fun onVoiceButtonClick(fromTextMode: Boolean)

    /** The send button was tapped with the current [content]. */
    fun onSend(content: InputContent)

    /** A stop button ended the voice input. */
    fun onVoiceFinishClick()

    /** The stop button ended the playback of the reply. */
    fun onStopPlayingClick()

    /** The button that starts a voice conversation was tapped. */
    fun onVoiceStartClick()

    /** The bulb icon that opens the sample prompts was tapped. */
    fun onSampleIconClick()

    /** The bar switched to [state]; [voiceMode] tells whether it is a voice state, [color] is its background. */
    fun onInputStateChange(state: InputFlags, voiceMode: Boolean, color: Int)

    /** Called after each switch, with the mode and the state now shown. */
    fun onActivateToastChange(voiceMode: Boolean, state: InputFlags)
}
