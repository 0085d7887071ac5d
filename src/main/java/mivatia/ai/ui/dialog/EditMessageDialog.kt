package mivatia.ai.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.core.widget.addTextChangedListener
import app.ime.showKeyboard
import app.ui.setOnSingleClick
import app.ads.gate.VipManager
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogEditMessageBinding
import mivatia.ai.R

class EditMessageDialog(
    context: Context,
    private val content: String,
    internal val onEdit: (EditMessageDialog, String) -> Unit,
) : BaseDialog<DialogEditMessageBinding>(context, R.style.PromoDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()

        binding.run {
            ed.setText(content)
            ed.requestFocus()
            // Puts the cursor after the existing text so typing appends to it.
            ed.setSelection(content.length)
            ed.showKeyboard()

            // The edit button is enabled only when the trimmed text is non-empty and differs from
            // the original content. Whitespace-only edits or unchanged text leave it disabled.
            ed.addTextChangedListener {
                val text = it?.trim()
                tv2.isEnabled = text?.isNotEmpty() == true &&
                        text.toString() != content
            }

            tv1.setOnSingleClick { dismiss() }
            // Edit is a Pro feature: a VIP user's edit goes to onEdit (which closes the dialog once
            // it is stored), anyone else gets the shop; the Pro badge follows the VIP state.
            tv2.setOnSingleClick(EditMessageClickAction(this@EditMessageDialog, 1))
            VipManager.vipData.observe(this@EditMessageDialog) { EditMessageClickAction(this@EditMessageDialog, 2)(it) }
        }
    }
}
