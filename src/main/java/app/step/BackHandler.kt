package app.step

/**
 * A wizard page that gets the back press before its activity. Pages that have nothing to
 * refresh when they are shown again keep the no-op [reuse].
 */
interface BackHandler : ReusableFragment {
    /** True when the page handled the back press, false to let the activity handle it. */
    fun onBack(): Boolean

    override fun reuse() {}
}
