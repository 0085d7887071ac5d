/*
 * After every edit it updates iv1's visibility and tv's enabled look, then stores the full
 * untrimmed text in the dialog's drawEditHelper.
 */
package mivatia.ai.ui.chat.draw

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import app.ui.ViewUtils
import mivatia.ai.R
import mivatia.ai.databinding.DialogDrawConfigBinding

class PromptTextWatcher(
    val binding: DialogDrawConfigBinding,
    val dialog: DrawConfigDialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val prompt = s?.toString() ?: ""
        // The two tests differ. iv1 appears for any text, even spaces only, while tv is enabled
        // only when a non-blank character exists, so "  " shows iv1 but leaves tv disabled.
        val enabled = prompt.isNotBlank()
        binding.iv1.isVisible =  prompt.length > 0
        ViewUtils.setEnabledWithBackground(
            textView = binding.tv,
            backgroundRes = R.drawable.shape_draw_bottom_shadow,
            backgroundResSelected = R.drawable.shape_g_140deg_575dff_771fb3_darken_r8_disabled,
            enabled = enabled
        )
        dialog.drawEditHelper.setPrompt(prompt)
    }
}
