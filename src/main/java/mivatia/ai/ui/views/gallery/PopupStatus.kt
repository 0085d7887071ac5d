package mivatia.ai.ui.views.gallery

/** Life-cycle state of a photo preview popup. */
enum class PopupStatus {
    Show,
    Showing,
    Dismiss,
    Dismissing
}
