package text.segment

import java.text.BreakIterator
import java.util.Locale
import mivatia.ai.engine.token.TokenType

/**
 * A tokenizer that breaks a string into tokens of a specific type.
 *
 * @param tokenType The TokenType to use when tokenizing the text.
 * @param locale The Locale to use when tokenizing the text.
 */
class TextTokenizer(tokenType: TokenType, locale: Locale) {

  /**
   * The iterator to use for tokenizing the text.
   */
  private val iterator = when (tokenType) {
    // Only these four token types are accepted; any other value throws when the tokenizer is
    // constructed.
    TokenType.CHARACTER -> BreakIterator.getCharacterInstance(locale)
    TokenType.WORD -> BreakIterator.getWordInstance(locale)
    TokenType.LINE -> BreakIterator.getLineInstance(locale)
    TokenType.SENTENCE -> BreakIterator.getSentenceInstance(locale)
    else -> throw NullPointerException("unknown token type selector.")
  }

  /**
   * Tokenizes the given text and calls the given callback for each token.
   *
   * @param text     The text to tokenize.
   * @param callback The callback to call for each token.
   */
  suspend fun tokenize(text: String, callback: suspend (String) -> Unit) {
    // The iterator is a shared field, so concurrent tokenize calls on one instance would overwrite
    // each other's text.
    iterator.setText(text)
    var lastPosition = iterator.first()
    var currentPosition = iterator.next()
    // Empty text yields no tokens because next() returns DONE at once; for "hi you" a word
    // iterator yields "hi", " ", "you".
    while (currentPosition != BreakIterator.DONE) {
      val nextToken = text.substring(lastPosition, currentPosition)
      // The callback may suspend, and the iterator position is kept across that pause.
      callback(nextToken)
      lastPosition = currentPosition
      currentPosition = iterator.next()
    }
  }
}
