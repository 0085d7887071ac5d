/*
 * Groups two enums that tie each constant to a fixed string, returned by getFrom or getType.
 * Callers can pass that string instead of the constant.
 */
package mivatia.ai.ui.home

class ChatHelper {

    /**
     * Each constant's string is set once in its constructor and never changes.
     */
    enum class PageFrom(private val from: String) {
        HOME("home_page"),
        CHATTED("chatted_page"),
        EXPLORE("explore_page"),
        ACCOUNT_CHARACTER("account_character"),
        PUSH("push"),
        UNKNOWN("unknown"),
        CREATE("create_character"),
        SEARCH_RESULT("search_result"),
        SEARCH_AI("search_ai"),
        TAG_RESULT("tag_result"),
        ;

        fun getFrom(): String {
            return from
        }
    }

    /**
     * getType returns the constant's string unchanged, for example "input_speech" for SPEECH.
     */
    enum class InputType(private val type: String) {
        TEXT("input_text"),
        SPEECH("input_speech"),
        INSPIRATION("inspiration"),
        REGENERATE("regenerate"),
        ;

        fun getType(): String {
            return type
        }
    }
}
