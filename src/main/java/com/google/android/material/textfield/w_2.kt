package com.google.android.material.textfield

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import app.ui.setEnabledAlpha
import mivatia.ai.databinding.ChatTextEditGroupBinding

/**
 * One TextWatcher type for several text fields; [kind] selects what a change does to [target]:
 *
 * - 5: [target] is the save button of an editable row: it becomes enabled once the text changes.
 * - 6: [target] is the chat text editor's binding: its Send (`imageThree`) is enabled (and
 *   opaque) only while the trimmed text is not empty.
 * - 7: [target] is the voice-recognition binding: its `labelText` scrolls so the newest
 *   recognised text stays in view.
 *
 * Other kinds (3: review dialog) have no reaction defined yet and only log.
 */
class w_2(@JvmField val target: Any?, @JvmField val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            5 -> (target as View).isEnabled = true
            6 -> (target as ChatTextEditGroupBinding).imageThree.setEnabledAlpha(!s.isNullOrBlank())
            7 -> scrollToEnd(labelOf(target!!) ?: return)
            else -> Log.w("w_2", "No text reaction defined for kind $kind")
        }
    }

    private fun labelOf(binding: Any): TextView? = try {
        binding.javaClass.getField("labelText").get(binding) as? TextView
    } catch (e: ReflectiveOperationException) {
        null
    }

    private fun scrollToEnd(label: TextView) {
        label.post {
            val layout = label.layout ?: return@post
            val contentHeight = layout.height + label.totalPaddingTop + label.totalPaddingBottom
            label.scrollTo(0, (contentHeight - label.height).coerceAtLeast(0))
        }
    }
}
