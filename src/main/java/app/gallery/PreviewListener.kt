package app.gallery

/**
 * Observer of a photo preview popup: told when the popup shows another page, with the popup, the
 * page's position and the item shown there; also told about the dismissal (no-op by default).
 */
fun interface PreviewListener {
    fun onPageChanged(popup: PopupView, position: Int, item: Any?)

    fun onDismiss() {}
}
