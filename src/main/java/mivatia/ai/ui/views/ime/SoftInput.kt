package mivatia.ai.ui.views.ime

import android.app.Activity
import android.view.View
import app.ui.KeyboardVisibilityWatcher

/**
 * Keeps [float] (e.g. an input bar) above the soft keyboard of this activity's window: [transition]
 * (default [float]) is lifted by the keyboard height plus [margin], as bottom padding when
 * [setPadding] is true, else by moving it up. When [editText] is given, only its focus lifts the
 * views. [onChanged] gets each keyboard change (true: shown).
 */
fun Activity.setWindowSoftInput(
    float: View?,
    transition: View? = float,
    editText: View? = null,
    margin: Int = 0,
    setPadding: Boolean = false,
    onChanged: ((Boolean) -> Unit)? = null,
) {
    val target = transition ?: float ?: return
    val basePadding = target.paddingBottom
    KeyboardVisibilityWatcher(this) { visible, height ->
        val offset = if (visible && (editText == null || editText.hasFocus())) height + margin else 0
        if (setPadding) {
            target.setPadding(target.paddingLeft, target.paddingTop, target.paddingRight, basePadding + offset)
        } else {
            target.translationY = -offset.toFloat()
        }
        onChanged?.invoke(visible)
    }.setupWindow(window)
}
