/*
 * Frame layout wrapping a multi-line edit field with a live "count of limit" label. The limit,
 * hint and background come from XML attributes, and a length filter caps the input at the limit.
 * Each edit refreshes the label before calling the optional doAfterTextChanged hook. Once the
 * counter is laid out, the field's bottom padding is set to the counter's height so typed text
 * does not run under it.
 */
package mivatia.ai.ui.views.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.core.view.marginBottom
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import utils.getString
import mivatia.ai.R
import mivatia.ai.databinding.LayoutInputCounterMultiLineBinding

class CountLimitMultiInput(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    private val binding: LayoutInputCounterMultiLineBinding

    var doAfterTextChanged: (() -> Unit)? = null
    var limit = 0

    init {
        binding = LayoutInputCounterMultiLineBinding.inflate(LayoutInflater.from(context), this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CountLimitMultiInput, 0, 0)
        // When the attribute is absent, limit is 0, and a length filter of 0 accepts no
        // characters.
        limit = ta.getInt(2, 0)
        val mHint = ta.getString(1)
        val bgRes = ta.getResourceId(0, R.drawable.bg_e5e5e5_400_stroke_1)
        ta.recycle()
        // The filter is set from limit only here. Changing limit later updates the label but not
        // the filter.
        binding.inputEdit.filters = arrayOf(InputFilter.LengthFilter(limit))
        binding.inputEdit.hint = mHint
        binding.rootLayout.setBackgroundResource(bgRes)
        binding.inputEdit.doAfterTextChanged {
            setCount(it?.length ?: 0)
            doAfterTextChanged?.invoke()
        }
        // 输入框底部留出计数文字的高度
        binding.counterText.doOnLayout {
            binding.inputEdit.updatePadding(bottom = it.height + it.marginBottom)
        }
        setCount(0)
    }

    fun setInputText(text: String) {
        binding.inputEdit.setText(text)
        // The cursor is clamped because the filter may have cut the text. For example, a
        // 150-character string with limit 100 keeps 100 characters, so the selection goes to 100.
        val limitL = text.length.takeIf { it <= limit } ?: limit
        binding.inputEdit.setSelection(limitL)
    }

    fun setCount(count: Int) {
        binding.counterText.text = getString(R.string.count_format, count, limit)
    }

    val input: String?
        get() {
            // Surrounding whitespace is trimmed, so a field holding only spaces yields an empty
            // string.
            return binding.inputEdit.text?.trim()?.toString()
        }
}
