package extras

import io.noties.markwon.AbstractMarkwonPlugin

/**
 * Markwon plugin for the chat's extra inline elements (RoundedQuoteSpan.createRenderer). What it
 * changes is not in the tree, so it adds nothing to the other plugins' rendering.
 */
class ExtrasPlugin : AbstractMarkwonPlugin()
