package speechinput

/** Text given by voice input; [flag] is the marker its factory sets (false for a new input). */
class SpeechInput(@JvmField val text: String, @JvmField val flag: Boolean)
