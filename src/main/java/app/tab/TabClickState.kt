package app.tab

/** The last clicked tab position and when it was clicked (ms), to spot a quick double tap. */
class TabClickState(var lastPosition: Int) {
    var lastClickTime: Long = 0L
}
