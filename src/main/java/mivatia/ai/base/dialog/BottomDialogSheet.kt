package mivatia.ai.base.dialog

import android.content.Context
import androidx.activity.OnBackPressedCallback
import app.dialog.BaseBottomDialog
import app.dialog.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.DialogActions

/**
 * The Material bottom sheet window behind the app's sheet wrappers ([BaseBottomSheetDialog],
 * [BaseBottomDialog]). A back press is handed to the wrapper's `requestDismiss`, so a sheet that
 * guards its closing (e.g. waits for an ad) is closed the same way as by its own buttons.
 */
class BottomDialogSheet(theme: Int, val owner: DialogActions, context: Context) :
    BottomSheetDialog(context, theme) {

    init {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (owner) {
                    is BaseBottomSheetDialog<*> -> owner.requestDismiss()
                    is BaseBottomDialog<*> -> owner.requestDismiss()
                    else -> cancel()
                }
            }
        })
    }
}
