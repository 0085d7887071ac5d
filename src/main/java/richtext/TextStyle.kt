package richtext

/**
 * The look a markdown text view renders with, captured when its stage chain is built:
 * [MarkdownStage] builds its Markwon instance from it (text color and size, and the dark flag
 * that picks the code, link and task-box colors).
 */
data class TextStyle(
    val textColor: Int,
    val textSize: Float,
    val isDark: Boolean
)
