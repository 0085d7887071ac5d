package keyboard

/**
 * Receives keyboard changes read from window insets: [onChanged] gets whether the IME is visible
 * and its height above the navigation bar (never negative).
 */
class KeyboardInsetsListener(@JvmField val onChanged: (Boolean, Int) -> Unit)
