package mivatia.ai.ui.dialog

/** What [UnlockModelDialog] calls when the user taps its unlock image. */
interface UnlockCallback {
    fun onUnlockClick()
}
