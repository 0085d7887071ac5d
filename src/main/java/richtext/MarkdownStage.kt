/*
 * Renders markdown into a selection view as the last stage of a chain, skipping the work when the
 * text equals the last text seen. execute parses and renders on the caller's context and touches
 * the view only on the main dispatcher, while process does all of it on the calling thread.
 * lastText is shared by both paths, and reset clears it so the next call renders again.
 */
package richtext

import app.conversation.db.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import markdown.RoundedQuoteSpan
import mivatia.ai.ui.views.selection.SelectionTextView
import java.util.concurrent.CancellationException

/**
 * Renders the text as markdown into the view; falls back to the plain text when rendering fails.
 * Ends the chain: the following stages are not run.
 */
class MarkdownStage(
    private val key: TextStyle,
    private val textView: SelectionTextView
) : Stage() {

    private val cache = RoundedQuoteSpan(5)
    private var lastText: String? = null

    override suspend fun execute(t: TextData): TextData? {
        val text = t.text.toString()
        // Same text as last time: nothing to render again
        if (lastText == text) {
            return t
        }
        // Recorded before rendering, so a render that fails or is cancelled is not tried again for
        // the same text until reset.
        lastText = text

        val currentRenderer = cache.createRenderer(key)
        try {
            val document = currentRenderer.parse(text)
            val spanned = currentRenderer.render(document)
            withContext(Dispatchers.Main) {
                if (textView.text != spanned) {
                    currentRenderer.setParsedMarkdown(textView, spanned)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is only logged, and execute still returns t.
            LogUtils.logCancel(this, "cancel")
        } catch (e: Exception) {
            LogUtils.logError(this, e)
            // On any other failure the raw markdown text is shown instead, written on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                if (textView.text != text) {
                    textView.setText(text)
                }
            }
        }
        return t
    }

    override fun process(t: TextData): TextData {
        val text = t.text.toString()
        if (lastText != text) {
            try {
                val currentRenderer = cache.createRenderer(key)
                val document = currentRenderer.parse(text)
                val spanned = currentRenderer.render(document)
                if (textView.text != spanned) {
                    currentRenderer.setParsedMarkdown(textView, spanned)
                }
            } catch (e: CancellationException) {
                LogUtils.logCancel(this, "cancel")
            } catch (e: Exception) {
                LogUtils.logError(this, Exception(text))
                if (textView.text != text) {
                    textView.setText(text)
                }
            }
            // Recorded after both success and failure, whereas execute records it before trying.
            lastText = text
        }
        return t
    }

    override fun reset() {
        lastText = null
        super.reset()
    }
}
