/*
 * Click handler for a prompt tip chip. It inserts the tip's text at the EditText cursor, keeps
 * entries comma-separated and puts the cursor just after the tip. It then passes the new prompt to
 * SampleQuestionHelper.setPrompt.
 */
package mivatia.ai.ui.chat.draw

import android.widget.EditText
import analytics.EventTracker
import com.drake.brv.BindingAdapter
import app.conversation.db.LogUtils
import mivatia.ai.databinding.ItemFlowTipBinding

class FlexInputClick(editText: EditText, adapter: SampleQuestionHelper) :
    (Any?, Any?) -> Unit {
    private val editText: EditText
    private val adapter: SampleQuestionHelper

    init {
        this.editText = editText
        this.adapter = adapter
    }

    override fun invoke(o: Any?, p: Any?) {
        // o is the clicked view holder. The click is tracked before the binding check, so a row
        // without an ItemFlowTipBinding is still tracked and then ignored.
        val holder = o as BindingAdapter.BindingViewHolder
        @Suppress("UNUSED_VARIABLE") val item: Int = (p as Number).toInt()
        EventTracker.trackEventChecked("prompt_tip_click",null)
        val binding = holder.getBindingOrNull<ItemFlowTipBinding>() ?: return
        try {
            val selectionStart = this.editText.getSelectionStart()
            val lastIndex = this.editText.text.lastIndex
            val prefix = this.editText.text.subSequence(0, selectionStart)
            LogUtils.log(binding,"fitFlexRv: ${selectionStart}, $lastIndex",4)
            // An empty field has lastIndex -1, which gives an empty suffix.
            val suffix = when {
                lastIndex > -1 -> {
                    this.editText.text.subSequence(selectionStart, lastIndex + 1)
                }
                else -> ""
            }
            // Insert the tip at the cursor, keeping entries comma-separated
            val spannable = StringBuilder(prefix).also {
                if (!it.endsWith(",") && it.isNotBlank()) it.append(",")
                it.append(binding.tipText.text)
                if (suffix.isNotBlank() && !suffix.startsWith(",")) it.append(",")
            }
            // Example: text "cat,dog" with the cursor at 3 and tip "red" builds "cat," + "red",
            // which is 7 chars, so the cursor lands at 7. The suffix ",dog" already starts with a
            // comma, giving "cat,red,dog".
            val selection = spannable.lastIndex + 1
            LogUtils.log(binding,"fitFlexRv: ${selectionStart}, $prefix, $suffix, $selection",4)
            val prompt = spannable.append(suffix).toString()
            this.editText.setText(prompt)
            this.editText.setSelection(selection)
            this.adapter.setPrompt(prompt)
        } catch (e: Exception) {
            LogUtils.error(binding,"add")
        }
    }
}
