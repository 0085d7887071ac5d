/*
 * Runs the stop-generating flow for a draw item. In mode 1, a click opens a confirmation dialog.
 * Its OK button invokes a mode 0 instance, which logs the stop and passes the task from the item
 * view's tag to presenter.startPolling with the value 2. The two secondary constructors choose the
 * mode by argument order: (type, presenter, …) gives 0, and (presenter, type, …, FrameLayout)
 * gives 1. The instance serves as an (Any?) -> Unit callback, so its argument is a Dialog in mode
 * 0 and a View in mode 1.
 */
package mivatia.ai.ui.chat.draw

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import dialogs.DialogMode
import context.VipNavigator as AppHelper
import app.chat.message.DrawAnsModel
import mivatia.ai.R
import mivatia.ai.base.dialog.SimpleNoTitleDialog

// mode 0: stop confirmed in the dialog, mode 1: stop button clicked
class StopGenerateAction private constructor(
    private val mode: Int,
    private val presenter: DrawController,
    private val type: Int,
    private val recyclerView: RecyclerView,
    private val itemView: View
) : (Any?) -> Unit {

    /**
     * Mode 0 constructor; its type-first argument order differs from the mode 1 constructor's
     * order.
     */
    constructor(
        type: Int, presenter: DrawController, recyclerView: RecyclerView, view: View
    ) : this(0, presenter, type, recyclerView, view)

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                // Any argument other than a Dialog throws here.
                val dialog = param as Dialog
                dialog.dismiss()
                EventTracker.trackPair("stop_generating_click", "status", "chat_drawing", "role", type.toString())
                AppHelper.logMessageReceived(type, "api_image", "TRUE", "2")
                // The item view's tag carries the running task; if it has already been cleared,
                // there is nothing left to stop.
                val drawTask: DrawAnsModel? = itemView.tag as? DrawAnsModel
                if (drawTask != null) {
                    presenter.startPolling(drawTask, recyclerView, itemView, 2)
                }
            }

            else -> {
                // The click argument is only cast-checked as a View and is not used further.
                param as View
                val context = presenter.activity
                // A new mode 0 action with the same type, controller, list and item view handles
                // the confirmed stop.
                val stopGenerateAction = StopGenerateAction(
                    type, this.presenter, recyclerView, itemView
                )
                val simpleNoTitleDialog = SimpleNoTitleDialog(context, DialogMode.TITLE_MODE)
                simpleNoTitleDialog.contentText = R.string.confirm_stop_generating_text
                simpleNoTitleDialog.negativeText = R.string.cancel
                simpleNoTitleDialog.positiveText = R.string.ok
                // Cancel only closes the dialog, while OK passes the dialog to the mode 0 action,
                // which dismisses it.
                simpleNoTitleDialog.negativeListener = {
                    simpleNoTitleDialog.dismiss()
                }
                simpleNoTitleDialog.positiveListener = {
                    stopGenerateAction.invoke(simpleNoTitleDialog)
                }
                simpleNoTitleDialog.show()
            }
        }
    }

    /**
     * Mode 1 constructor, which takes the item view as a FrameLayout.
     */
    constructor(
        presenter: DrawController, type: Int, recyclerView: RecyclerView, view: FrameLayout
    ) : this(1, presenter, type, recyclerView, view)
}
