package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel
import mivatia.ai.ui.dialog.DrawAdDialog

/**
 * task is mutable and may be null; RestoreDrawTask requires it to be set.
 * As the draw-ad dialog's callback it hears when the reward ad is ready and when it closed.
 */
class DrawParams(
    val activity: DrawActivity,
    val useCache: Boolean,
    val prompt: String,
    val type: Int,
    val isEnabled: Boolean,
    var task: DrawAnsModel?
) {
    /** The reward ad is ready: the dialog is dismissed so the ad can show. */
    fun onAdReady(dialog: DrawAdDialog) {
        dialog.dismiss()
    }

    /**
     * The reward ad was closed; [success] tells whether the reward was earned (the draw itself was
     * started when the reward came). A dialog still on screen is closed.
     */
    fun onAdClosed(dialog: DrawAdDialog, success: Boolean) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
