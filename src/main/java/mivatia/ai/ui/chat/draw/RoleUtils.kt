package mivatia.ai.ui.chat.draw

/**
 * Turns a block into the click listener of the draw screen's config dialog
 * ([DrawConfigDialog.positiveClickListener] / [DrawConfigDialog.negativeClickListener]); the block
 * gets the prompts the dialog holds when its button is pressed.
 */
object RoleUtils {
    operator fun invoke(block: (UpdatePrompt) -> Unit): (UpdatePrompt) -> Unit = block
}

/** The prompt and the negative prompt ([nagPrompt]) the config dialog hands to its click listeners. */
data class UpdatePrompt(val prompt: String, val nagPrompt: String)
