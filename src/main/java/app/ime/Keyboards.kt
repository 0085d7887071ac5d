package app.ime

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment

/*
 * Call forms of the soft keyboard helpers in KeyboardUtilsKt (app.ime) that take the activity,
 * window, fragment or view as an argument, plus the view-based forms.
 */

/** Hides the soft keyboard of [activity]'s window. */
fun hideKeyboard(activity: Activity) = activity.window.hideKeyboard()

/** Whether the soft keyboard of [activity]'s window is showing. */
fun isImeVisible(activity: Activity): Boolean = activity.isImeVisible()

/** Hides the soft keyboard of [window]. */
fun hideKeyboard(window: Window) = window.hideKeyboard()

/** Hides the soft keyboard of the activity hosting [fragment], if it is attached. */
fun hideKeyboard(fragment: Fragment) {
    fragment.activity?.window?.hideKeyboard()
}

/** Hides the soft keyboard shown for this view's window and clears the focused view. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    rootView.findFocus()?.clearFocus()
}

/** Focuses [view] and shows the soft keyboard for it. */
fun showKeyboard(view: View) = view.showKeyboard()

/**
 * Focuses this view and shows the soft keyboard for it; edit texts use the insets-controller form
 * in KeyboardUtilsKt.
 */
@JvmName("showKeyboardOf")
fun View.showKeyboard() {
    if (this is AppCompatEditText) {
        showKeyboard()
        return
    }
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Before the view is attached the window has no token yet, so the request waits for a frame.
    if (isAttachedToWindow) {
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } else {
        post { imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }
    }
}

/** The same helpers as an object, for callers that name the holder. */
object KeyboardUtils {
    @JvmStatic
    fun hide(activity: Activity) = activity.window.hideKeyboard()

    @JvmStatic
    fun isVisible(activity: Activity): Boolean = activity.isImeVisible()

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = app.ime.hideKeyboard(fragment)

    @JvmStatic
    fun hideKeyboardForWindow(window: Window) = window.hideKeyboard()
}
