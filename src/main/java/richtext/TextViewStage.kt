/*
 * Shows each text in a view and passes it on unchanged, writing only when the view's text differs.
 * execute switches to the main dispatcher for the write, while process writes on the calling
 * thread.
 */
package richtext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.ui.views.selection.SensitiveTextView

class TextViewStage(private val textView: SensitiveTextView) : Stage() {
    override suspend fun execute(t: TextData): TextData? {
        withContext(Dispatchers.Main) {
            if (textView.text != t.text) {
                textView.setText(t.text)
            }
        }
        return runChain(t)
    }

    override fun process(t: TextData): TextData {
        if (textView.text != t.text) {
            textView.setText(t.text)
        }
        return super.process(t)
    }
}
