/*
 * Failure dialog shown after an auto-create run ends in error. Retry opens a fresh CreatingDialog
 * with the same search string and source, and close only dismisses this dialog.
 */
package mivatia.ai.ui.role.create.auto

import android.content.Context
import android.os.Bundle
import app.ui.setDebouncedClickListener
import mivatia.ai.R
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogCreateFailedBinding

class CreateFailedDialog(context: Context, searchStr: String, from: CreatingDialog.From) :
    BaseDialog<DialogCreateFailedBinding>(context, R.style.Theme_Transparent_Dialog) {

    private val searchStr: String = searchStr
    private val from: CreatingDialog.From = from

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        // The new dialog is shown before this one is dismissed, so a retry starts a whole new
        // CreateSession run rather than resuming the old one.
        binding.tvRetry.setDebouncedClickListener {
            CreatingDialog(context, searchStr, from).show()
            dismiss()
        }
        binding.ivClose.setDebouncedClickListener {
            dismiss()
        }
    }
}
