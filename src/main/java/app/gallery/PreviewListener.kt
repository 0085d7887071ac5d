package app.gallery

/** Observer of a photo preview popup's page changes and dismissal. */
interface PreviewListener {
    fun onPageChanged(position: Int)

    fun onDismiss()
}
