/*
 * Helpers that check, hide and show the soft keyboard through window insets, with the Activity and
 * Fragment versions handing off to the Window version. Hiding goes through the focused view and
 * clears its focus, and falls back to the insets controller only when nothing has focus.
 */
package app.ime

import android.app.Activity
import android.content.Context
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

fun Activity.isImeVisible(): Boolean = window.isImeVisible()

fun Window.isImeVisible(): Boolean {
    val decor = decorView
    val insets = ViewCompat.getRootWindowInsets(decor)
    // Null root insets count as the keyboard not being visible.
    return insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
}

fun Activity.hideKeyboard() = window.hideKeyboard()

fun Window.hideKeyboard() {
    val focus = currentFocus
    if (focus != null) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        focus.clearFocus()
        return
    }
    ViewCompat.getWindowInsetsController(decorView)?.hide(WindowInsetsCompat.Type.ime())
}

fun Fragment.hideKeyboard() = requireActivity().hideKeyboard()

fun AppCompatEditText.showKeyboard() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    val controller = ViewCompat.getWindowInsetsController(this)
    // With no controller, or with systemBarsBehavior equal to 0, the show is tried again after 300
    // ms. The controller is looked up afresh at that point, and nothing happens if it is still
    // null.
    if (controller == null || controller.systemBarsBehavior == 0) {
        // 延迟 300ms 后再弹出键盘
        postDelayed({
            ViewCompat.getWindowInsetsController(this)?.show(WindowInsetsCompat.Type.ime())
        }, 300)
        return
    }
    ViewCompat.getWindowInsetsController(this)?.show(WindowInsetsCompat.Type.ime())
}
