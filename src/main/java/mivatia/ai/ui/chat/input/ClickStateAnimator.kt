package mivatia.ai.ui.chat.input

import android.view.View
import app.ui.setOnClick

/**
 * Click with press feedback for the manage items: a counted click (see app.ui.setOnClick) shrinks
 * the view briefly and springs it back, then runs [block].
 */
fun View.clickStateAnimator(block: (View) -> Unit) {
    setOnClick { view ->
        view.animate().cancel()
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80L).start()
        }.start()
        block(view)
    }
}
