package ui

import android.content.DialogInterface

/**
 * Button listener for the privacy-policy dialog shown from the first-run screen: the choice has
 * already been recorded by PrivacyManager when this is called, so it only closes the dialog.
 */
class PrivacyDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
