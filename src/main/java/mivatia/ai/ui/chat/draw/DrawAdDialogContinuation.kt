/*
 * Opens a DrawAdDialog for the given activity, building its DrawParams from the source, style id
 * and ad flag.
 */
package mivatia.ai.ui.chat.draw

import mivatia.ai.ui.dialog.DrawAdDialog

class DrawAdDialogContinuation(val activity: DrawActivity, val source: String, val styleId: Int, val withAd: Boolean) {

    fun run() {
        var params = DrawParams(activity, false, source, styleId, withAd, null)
        var dialog = DrawAdDialog(activity, params, activity.roleId)
        dialog.show()
    }
}
