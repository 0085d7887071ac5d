package chat.input

/**
 * Flags of a chat input state: whether it takes input, whether it is an active (running) state
 * and whether it offers voice input.
 */
interface InputFlags {

  val isEnabled: Boolean

  val isActive: Boolean

  val isVoiceAvailable: Boolean
}
