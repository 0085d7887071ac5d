package mivatia.ai.ui.chat.draw

import androidx.fragment.app.Fragment

/**
 * The draw screen's panel: it follows the soft keyboard, told through [onKeyboardChanged] from
 * the window insets (visible, IME bottom minus navigation bar, which can be negative).
 */
open class DrawPanelFragment : Fragment() {
    /** Whether the keyboard was visible at the last change. */
    var keyboardVisible: Boolean = false
        private set

    /** The keyboard height at the last change, as passed (not clamped). */
    var keyboardHeight: Int = 0
        private set

    open fun onKeyboardChanged(visible: Boolean, height: Int) {
        keyboardVisible = visible
        keyboardHeight = height
    }
}
