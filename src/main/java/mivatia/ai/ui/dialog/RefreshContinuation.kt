package mivatia.ai.ui.dialog

import android.content.Context

/**
 * The loading dialog shown while a purchase is verified or prices are refreshed; it goes through
 * LoadingDialogManager, so every step is posted to the main looper.
 */
object RefreshContinuation {

    /** Shows the loading dialog with its default 60 s auto-dismiss. */
    @JvmStatic
    fun show(context: Context) {
        LoadingDialogManager.show(context)
    }

    /**
     * Shows the loading dialog that closes itself after timeoutMillis. defaultsMask marks the
     * arguments left at their defaults (bit 2: auto-dismiss on, the only mode callers use).
     */
    @JvmStatic
    fun showDialog(context: Context, timeoutMillis: Int, defaultsMask: Int) {
        LoadingDialogManager.show(context, defaultsMask and 2 != 0, timeoutMillis)
    }

    @JvmStatic
    fun dismiss() {
        LoadingDialogManager.dismissLoadingLater()
    }
}
