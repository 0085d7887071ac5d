package media

import io.noties.markwon.AbstractMarkwonPlugin
import loading.LoaderAdapter

/**
 * Markwon plugin for media in chat messages, loaded by [loader] and styled by [style]
 * (RoundedQuoteSpan.createRenderer). How media are shown is not in the tree, so it adds nothing to
 * the other plugins' rendering.
 */
class MediaPlugin(val loader: LoaderAdapter, val style: MediaStyle) : AbstractMarkwonPlugin()
