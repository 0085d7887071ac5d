package app.chat.ads

import nativead.NativeAd

/** The chat list's last used native ad (recorded when a container's ad is used and its cache is refreshed). */
object AdLogger {
    @JvmField
    var currentAd: NativeAd? = null
}
