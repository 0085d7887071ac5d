package app.selection

/**
 * Masks sensitive words in chat text (used when NSFW content is off, see richtext.FilterStage) and
 * tells whether a reply contained any (reported with the chat events).
 *
 * The word list is not in the tree: [words] is left empty here, so nothing is masked and no text
 * counts as sensitive until the list is supplied.
 */
object SensitiveWordFilter : TextFilter {

    /** Words that are masked; empty (the list is not in the tree). */
    @JvmField
    val words: MutableSet<String> = LinkedHashSet()

    /** True when [text] contains one of [words] (case-insensitive). */
    @JvmStatic
    fun containsSensitiveWord(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        return words.any { it.isNotEmpty() && text.contains(it, ignoreCase = true) }
    }

    /** Replaces each occurrence of a word of [words] with as many '*'. */
    override fun filter(text: String): TextFilter.Result {
        var result = text
        for (word in words) {
            if (word.isEmpty()) continue
            result = result.replace(word, "*".repeat(word.length), ignoreCase = true)
        }
        return TextFilter.Result(result, result != text)
    }
}
