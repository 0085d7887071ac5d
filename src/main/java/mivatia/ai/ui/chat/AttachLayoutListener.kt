package mivatia.ai.ui.chat

import android.view.View
import app.admob.nativead.ViewLayoutListener
import mivatia.ai.ui.home.ChatInputController

/**
 * Waits until [view] is attached, then registers the controller's global layout listener on it
 * (the same listener ChatInputController.restoreInputMode adds right away when the view is already
 * attached). [kind] 1 is the only kind the callers use; the listener removes itself after one
 * attach.
 */
class AttachLayoutListener(
    private val view: View,
    private val controller: ChatInputController,
    val kind: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        view.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutListener(view, controller, 7))
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
