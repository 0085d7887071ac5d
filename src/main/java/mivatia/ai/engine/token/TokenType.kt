package mivatia.ai.engine.token

/** How a text is cut into tokens: per character, word, line-break opportunity or sentence. */
enum class TokenType {
    CHARACTER,
    WORD,
    LINE,
    SENTENCE,
}
