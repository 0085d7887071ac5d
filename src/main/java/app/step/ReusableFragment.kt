package app.step

/**
 * A step page that the wizard brings back from the back stack instead of creating it again;
 * [reuse] refreshes it from its step's stored data.
 */
interface ReusableFragment {
    fun reuse()
}
