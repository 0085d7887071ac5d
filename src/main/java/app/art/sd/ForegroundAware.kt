package app.art.sd

/**
 * An activity that counts as foreground for polling; [onForeground] is called when it is checked.
 */
interface ForegroundAware {
    fun onForeground() {}
}
