package ad.dialog

import mivatia.ai.arch.ad.AdDialog

/**
 * The caller's side of the unlock dialog ([AdDialog.callback]): the reward ad's loading and
 * playing steps, the close with its result, and the request to dismiss the dialog once the ad is
 * ready to show.
 */
interface AdDialogListener {

    /** The reward ad started loading. */
    fun onAdLoadStart()

    /** The reward ad started playing. */
    fun onAdStart()

    /** The reward ad stopped playing. */
    fun onAdStop()

    /**
     * The ad was closed: [success] tells whether the reward was earned, [count] is the dialog's
     * usage type and [limit] its countdown seconds.
     */
    fun onAdClosed(dialog: AdDialog, success: Boolean, count: Int, limit: Int)

    /** The ad is ready: the dialog should be dismissed so the ad can show. */
    fun onAdDismissRequested(dialog: AdDialog)

    /**
     * The reward was earned (before the close, which then reports success); the listeners' other
     * no-argument steps do nothing, so this does nothing unless a listener overrides it.
     */
    fun onReward() {}

    /** The user became VIP while the dialog was open (the dialog then closes); nothing by default. */
    fun onVipGranted() {}

    /** The dialog was dismissed, by the user or by code; nothing by default. */
    fun notifyDismissed() {}
}
