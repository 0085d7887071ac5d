/*
 * Reacts to layout changes in the draw config dialog. Once the card view has a finished layout, it
 * logs the card's height, scrolls the scroll view to the bottom, and may post a task to the
 * content layout.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import androidx.core.view.ViewCompat
import com.google.firebase.messaging.w_2
import app.conversation.db.LogUtils

class DrawConfigLayoutListener(
    val dialog: DrawConfigDialog
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The check skips callbacks that arrive while the card is not yet laid out or still has a
        // layout pending, so the height read below is current.
        if (ViewCompat.isLaidOut(dialog.binding.cardView) && !dialog.binding.cardView.isLayoutRequested) {
            LogUtils.log(
                dialog,
                "onDialogAttached: layout ${dialog.binding.cardView.height}, ${dialog.styleId}",
                4
            )
            dialog.binding.scrollView.fullScroll(View.FOCUS_DOWN)
            if (dialog.binding.cardView.height < dialog.styleId
                && dialog.binding.contentLayout.visibility != View.GONE
            ) {
                dialog.binding.contentLayout.post(w_2(dialog, 17))
            }
        }
    }
}
