/*
 * Handles the cancel of one of several dialogs and picks the cleanup by the action code passed in
 * with the dialog, so that code must match the dialog's real type or the cast throws
 * ClassCastException. Most branches only release or report: they track a close click, destroy an
 * ad loader, or fire the dialog's own dismiss hook. Code 6 does more: it resets the model
 * preference to index 0, tells the user, logs the switch and marks the chat adapter for refresh.
 */
package ad.dialog

import analytics.EventTracker
import android.content.DialogInterface
import app.chat.reply.AdapterHolder
import app.chat.reply.AdapterRefresher
import app.dialog.BaseBottomSheetDialog
import app.prefs.ModelPrefs
import app.ui.UiUtils
import common.DialogActions
import editors.IntPrefEditor
import storage.edit
import mivatia.ai.arch.ad.AdDialog
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.ui.dialog.DrawAdDialog
import mivatia.ai.ui.dialog.GetMoreDialog
import mivatia.ai.ui.dialog.UnlockModelDialog
import mivatia.ai.ui.survey.SurveyDialog
import mivatia.ai.R

class AdDialogCancelListener(
    val target: DialogActions,
    val action: Int
) : DialogInterface.OnCancelListener {

    /**
     * The DialogInterface argument is ignored; every branch acts on target, and any code above 6
     * is treated as a SurveyDialog.
     */
    override fun onCancel(di: DialogInterface?) {
        when (action) {
            0 -> {
                val d = target as AdDialog
                EventTracker.trackSingle("chat_reward_alert_click", "bottom", "close")
                d.usageObserver.destroy()
            }
            1 -> {
                val d = target as BaseBottomSheetDialog<*>
                d.onDismiss()
            }
            2 -> {
                val d = target as SimpleDialog
                d.onDismissAction?.invoke()
            }
            3 -> {
                target as SimpleNoTitleDialog
            }
            4 -> {
                val d = target as DrawAdDialog
                d.adLoader.destroy()
            }
            5 -> {
                val d = target as GetMoreDialog
                d.trackClick("close")
            }
            6 -> {
                val d = target as UnlockModelDialog
                EventTracker.trackSingle("model_switch_pro_alert_click", "bottom", "close")
                // Fall back to the default model (index 0)
                ModelPrefs.store.edit(IntPrefEditor(d.mode, 0, 4))
                UiUtils.showToast(R.string.switched_to_standard_model)
                val model = ModelPrefs.modelTypeName(0)
                EventTracker.trackTriple("chat_model_switch", "model", model, "status", "TURE", "type", "auto")
                // The dialog's callback must be an AdapterHolder here; pendingRefresh is set
                // first, and the refresh is posted rather than run so it happens after this cancel
                // callback returns.
                val holder = d.callback as AdapterHolder
                holder.adapter.pendingRefresh = true
                val recyclerView = holder.recyclerView
                recyclerView.post(AdapterRefresher(recyclerView, 3))
            }
            else -> {
                val v = target as SurveyDialog
                v.onDismissListener?.onDismiss(v)
            }
        }
    }
}
