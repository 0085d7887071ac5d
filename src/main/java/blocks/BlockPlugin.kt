package blocks

import io.noties.markwon.AbstractMarkwonPlugin

/**
 * Markwon plugin for the chat's block elements, added right after the core plugin in
 * RoundedQuoteSpan.createRenderer. What it changes is not in the tree, so it adds nothing to the
 * core rendering.
 */
class BlockPlugin : AbstractMarkwonPlugin()
