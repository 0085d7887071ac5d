/*
 * Frame layout wrapping a single-line edit field with a live "count of limit" label. The limit,
 * hint and background come from XML attributes, and a length filter caps the input at the limit.
 * Each edit updates the label and then calls the optional doAfterTextChanged hook.
 */
package mivatia.ai.ui.views.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import utils.getString
import mivatia.ai.R
import mivatia.ai.databinding.LayoutInputCounterSingleLineBinding

class CountLimitSingleInput(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    private val binding: LayoutInputCounterSingleLineBinding

    var doAfterTextChanged: (() -> Unit)? = null
    var limit = 0

    init {
        binding = LayoutInputCounterSingleLineBinding.inflate(LayoutInflater.from(context), this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CountLimitSingleInput, 0, 0)
        // When the attribute is absent, limit is 0, which lets the filter accept no text. The
        // filter is built only once, in this init block.
        limit = ta.getInt(2, 0)
        val mHint = ta.getString(1)
        val bgRes = ta.getResourceId(0, R.drawable.bg_e5e5e5_400_stroke_1)
        ta.recycle()
        binding.inputEdit.hint = mHint
        binding.inputEdit.filters = arrayOf(InputFilter.LengthFilter(limit))
        binding.rootLayout.setBackgroundResource(bgRes)
        binding.inputEdit.doAfterTextChanged {
            setCount(it?.length ?: 0)
            doAfterTextChanged?.invoke()
        }
        setCount(0)
    }

    /** Puts [text] into the field (cut to the limit by its filter) with the cursor at its end. */
    fun setInputText(text: String) {
        binding.inputEdit.setText(text)
        // The length is read back after the filter has cut the text. For example, with limit 10, a
        // 15-character text puts the cursor at 10.
        binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)
    }

    fun setCount(count: Int) {
        // Passes count and limit to a format string, for example 12 and 50.
        binding.counterText.text = getString(R.string.count_format, count, limit)
    }

    val input: String?
        get() {
            // Whitespace is trimmed from both ends, so a field of only spaces yields an empty
            // string.
            return binding.inputEdit.text?.trim()?.toString()
        }
}
