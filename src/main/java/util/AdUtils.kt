package util

import app.conversation.db.LogUtils

/** Debug log of the conversion-event senders (what is sent to which analytics backend). */
object AdUtils {

    @JvmStatic
    fun log(message: String) {
        LogUtils.log("AdUtils", message)
    }

    // ---- load methods of a placement's ad chain (AdConfigManager keeps a method only when the ad
    // type allows it, else falls back to 1, sequential). 1 (sequential) and 5 (concurrent) are
    // checked by the caller itself. The sets: value not in the tree; taken from the loaders'
    // switches (3 waterfall; 7 / 8 the bidding methods rewritten for view / full-screen ad types;
    // 9 / 11 the bidding methods of the SDK's BiddingSupport).

    /** Methods every ad type can use: 3, the waterfall. */
    @JvmStatic
    fun isBaseLoadMethod(loadMethod: Int): Boolean = loadMethod == 3

    /** Methods of the view ad types (banner, native): 7. */
    @JvmStatic
    fun isNativeLoadMethod(loadMethod: Int): Boolean = loadMethod == 7

    /** Methods of the full-screen ad types (interstitial, rewarded): 8. */
    @JvmStatic
    fun isFullScreenLoadMethod(loadMethod: Int): Boolean = loadMethod == 8

    /** Methods shared by the view and full-screen types: the bidding methods 9 and 11. */
    @JvmStatic
    fun isSharedLoadMethod(loadMethod: Int): Boolean = loadMethod == 9 || loadMethod == 11
}
