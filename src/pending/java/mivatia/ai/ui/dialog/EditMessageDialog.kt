package mivatia.ai.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.core.widget.addTextChangedListener
import app.ime.showKeyboard
import app.ui.setOnSingleClick
import app.ads.gate.VipManager
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogEditMessageBinding

class EditMessageDialog(
    context: Context,
    private val content: String,
    internal val onEdit: (EditMessageDialog, String) -> Unit,
) : BaseDialog<DialogEditMessageBinding>(context, 2132017521) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()

        binding.run {
            edit.setText(content)
            edit.requestFocus()
            // Puts the cursor after the existing text so typing appends to it.
            edit.setSelection(content.length)
            edit.showKeyboard()

            // The edit button is enabled only when the trimmed text is non-empty and differs from
            // the original content. Whitespace-only edits or unchanged text leave it disabled.
            edit.addTextChangedListener {
                val text = it?.trim()
                tvEdit.isEnabled = text?.isNotEmpty() == true &&
                        text.toString() != content
            }

            tvCancel.setOnSingleClick { dismiss() }
            tvEdit.setOnSingleClick {
                // Passes the trimmed text, matching the check that enabled the button.
                onEdit(this@EditMessageDialog, edit.text.toString().trim())
                dismiss()
            }

            VipManager.vipData.observe(this@EditMessageDialog) { }
        }
    }
}
