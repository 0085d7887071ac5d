/*
 * Shifts target by the room the keyboard leaves when the IME appears, and returns it to 0 when the
 * IME hides, calling onKeyboardChanged with true or false on those changes. The two refs keep
 * state across layout passes: shown holds whether the IME was visible on the last pass, and match
 * holds whether the focus check passed. The reset runs only while both are set.
 */
package app.ime

import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

class SoftInputListener(
    val root: View?,
    val target: View?,
    val maxInputHeight: Double,
    val shown: Ref.BooleanRef,
    val window: Window,
    val diff: Int,
    val match: Ref.BooleanRef,
    val focus: View?,
    val onKeyboardChanged: ((Boolean) -> Unit)?,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val isChat = shown
        val window = window
        val isShell = match
        val root = root
        val target = target
        // This is the bottom edge of root in window coordinates, for example a top of 200 plus a
        // height of 600 gives 800. It is 0 when either view is null.
        val totalHeight: Int = if (root != null && target != null) {
            val getLocation = IntArray(2)
            root.getLocationInWindow(getLocation)
            root.height + getLocation[1]
        } else 0
        // A root that reaches past maxInputHeight is skipped, unless the IME is already marked
        // shown, so that a later hide can still reset target.
        if (totalHeight > maxInputHeight && !isChat.element) return
        val decorTop = window.decorView.bottom
        val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        // For example, a decor bottom of 2400, a totalHeight of 800, an IME height of 900 and a
        // diff of 20 give 680.
        val targetDelta = (decorTop - totalHeight - imeHeight - diff).toFloat()
        val handler = onKeyboardChanged
        if (isVisible) {
            val requiresFocus = when {
                focus == null -> true
                focus.hasFocus() -> true
                else -> false
            }
            isShell.element = requiresFocus
            if (!isChat.element && requiresFocus) {
                if (target != null) target.translationY = targetDelta
                handler?.invoke(true)
            }
            isChat.element = true
            return
        }
        if (isChat.element && isShell.element) {
            if (target != null) target.translationY = 0f
            handler?.invoke(false)
        }
        isChat.element = false
    }
}
