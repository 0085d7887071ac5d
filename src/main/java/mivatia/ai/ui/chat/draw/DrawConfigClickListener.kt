/*
 * Click listener for the draw config dialog. Action 0 only dismisses the dialog, and any other
 * value flags it as dismissing and sends the prompt and style id through the activity's routeSend.
 */
package mivatia.ai.ui.chat.draw

import android.view.View

class DrawConfigClickListener(
val dialog: DrawConfigDialog,
val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismissing.set(true)
                val helper = dialog.drawEditHelper
                var prompt = helper.prompt
                val styleId = helper.styleId
                // The trimmed text goes only to routeSend and is never written back to
                // drawEditHelper.
                prompt = prompt.trim()
                val activity = dialog.callback.activity
                activity.routeSend(activity.drawContentHelper, prompt, styleId, true)
            }
        }
    }
}
