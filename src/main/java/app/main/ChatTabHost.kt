package app.main

/** A host with the bottom tab bar; tab pages read its height to place their input above it. */
interface ChatTabHost {
    /** Current height of the tab bar in pixels, 0 when it is not laid out. */
    fun getTabHeight(): Int
}
