/*
 * TextView whose setTextIfChanged skips setText when the given sequence equals the shown text, so
 * repeated identical ticks do nothing.
 */
package mivatia.ai.ui.views.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountDownTextView(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    fun setTextIfChanged(charSequence: CharSequence) {
        if (text != charSequence) {
            this.setText(charSequence)
        }
    }
}
