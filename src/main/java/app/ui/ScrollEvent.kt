package app.ui

/**
 * One keyboard (IME) change reported by KeyboardHeightPopup: the keyboard height in px, the
 * current height of the content area, and whether the keyboard counts as shown.
 */
data class ScrollEvent(
    val mode: Int,
    val keyboardHeight: Int,
    val currentHeight: Int,
    val visible: Boolean
) {
    /** The keyboard height; callers lift their bottom views by it. */
    val height: Int get() = keyboardHeight

    /** The keyboard height, used as the bottom offset of views pinned above the keyboard. */
    val offset: Int get() = keyboardHeight

    val keyboardShown: Boolean get() = visible

    /** Height left to the content while the keyboard is up. */
    val availableHeight: Int get() = currentHeight
}
