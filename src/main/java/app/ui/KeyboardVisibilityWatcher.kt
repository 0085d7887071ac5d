/*
 * Reports keyboard visibility and height through onChange. On API 30 and above it reads the decor
 * view's window insets; below that it relies on a KeyboardHeightPopup.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.view.Window

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

class KeyboardVisibilityWatcher(
    private val context: Context,
    private val onChange: (Boolean, Int) -> Unit
) {
    /**
     *  Android 11 及以上通过 WindowInsets 监听键盘的变化，
     *  以下创建一个 PopupWindow 来监听键盘高度的变化，
     *  其中使用一个 Global 的布局监听来监听键盘的变化
     */
    fun setupWindow(
        window: Window
    ) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With decor fitting off, the window is no longer resized for the IME, and its insets
            // are dispatched to the views instead.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(
                window.decorView.rootView
            ) { _, insets ->
                onChange(
                    insets.isVisible(WindowInsetsCompat.Type.ime()),
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                )
                // Returning the insets unconsumed lets child views still apply them.
                insets
            }
        } else {
            KeyboardHeightPopup(context, window) {
                onChange(it.visible, it.keyboardHeight)
            }
        }
    }

}
