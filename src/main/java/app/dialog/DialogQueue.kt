package app.dialog

import android.app.Activity
import app.dialog2.PriorityDialog
import app.dialog2.PriorityDialogManager

/**
 * Queue-style entry to [PriorityDialogManager]: requests are queued by priority and shown one at a
 * time on the pages they allow.
 */
object DialogQueue {

    /** Queues request; it appears when nothing with a smaller priority value is waiting. */
    @JvmStatic
    fun enqueue(request: PriorityDialog) {
        PriorityDialogManager.addDialog(request)
    }

    /** Works out which page activity shows and shows the next queued dialog allowed there. */
    @JvmStatic
    fun show(activity: Activity) {
        PriorityDialogManager.onActivityChanged(activity)
    }
}
