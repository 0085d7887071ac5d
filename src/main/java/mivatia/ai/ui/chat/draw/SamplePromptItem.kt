package mivatia.ai.ui.chat.draw

import mivatia.ai.arch.net.role.ExampleArt

/**
 * One entry of the style dialog (DrawStyleDialog): a sample prompt with the style it is drawn in,
 * and whether it is the selected entry (only one is selected at a time).
 */
class SamplePromptItem(val art: ExampleArt, var isSelected: Boolean = false)
