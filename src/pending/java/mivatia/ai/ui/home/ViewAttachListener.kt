/*
 * An attach listener whose kind selects its action. Kind 0 adds a layout-change callback for the
 * home fragment and its binding. Any other kind runs the payload callback at once if the toast
 * binding's root is detached, or otherwise hands it to a ViewAttachCallback on that root. Each
 * branch first removes this listener from view, so it acts only on the first attach.
 */
package mivatia.ai.ui.home

import android.view.View
import layout.OnLayoutChangeCallback
import mivatia.ai.databinding.FragmentMateHomeBinding
import mivatia.ai.databinding.LayoutCustomToastTextBinding
import mivatia.ai.ui.chat.ViewAttachCallback

class ViewAttachListener(
    val kind: Int,
    val view: View,
    val owner: Any,
    val payload: Any?
) : View.OnAttachStateChangeListener {

    /**
     * owner and payload are cast per kind, so passing a pair of the wrong types throws
     * ClassCastException.
     */
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> {
                view.removeOnAttachStateChangeListener(this)
                v.addOnLayoutChangeListener(
                    OnLayoutChangeCallback(
                        2,
                        owner as MateHomeFragment,
                        payload as FragmentMateHomeBinding
                    )
                )
            }

            else -> {
                view.removeOnAttachStateChangeListener(this)
                val root = (owner as LayoutCustomToastTextBinding).root
                // The payload is cast to a nullable function, so a null payload is skipped without
                // error.
                if (!root.isAttachedToWindow) {
                    (payload as (() -> Unit)?)?.invoke()
                } else {
                    root.addOnAttachStateChangeListener(
                        ViewAttachCallback(
                            root,
                            payload as (() -> Unit)?,
                            2
                        )
                    )
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
