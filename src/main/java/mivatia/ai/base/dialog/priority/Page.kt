package mivatia.ai.base.dialog.priority

/**
 * The page a queued priority dialog belongs to (see `app.dialog2.PriorityDialogManager`): NONE shows
 * on any page, MAIN only on the main screen, and DISABLE (a page value, never a dialog's) blocks
 * every dialog while splash, login or survey screens are up.
 */
enum class Page {
    NONE,
    MAIN,
    DISABLE,
}
