/*
 * Opens a DrawAdDialog with parameters built from the prompt, the request's style id and the
 * request itself, with isEnabled false, plus the activity's role id.
 */
package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel
import mivatia.ai.ui.dialog.DrawAdDialog

class DrawAdDialogShower(
    private val activity: DrawActivity,
    private val drawRequest: DrawAnsModel,
    private val prompt: String
) {
    fun show() {
        val styleModel = drawRequest.drawTask.styleId
        DrawAdDialog(
            activity,
            DrawParams(activity , true , prompt , styleModel, task = drawRequest,
                isEnabled = false
            ),
            activity.roleId
        ).show()
    }
}
