/*
 * Holds the shared state for native ads: the source and event listeners, a fixed unit id and tag,
 * and a NativeAdHandler built around this instance during construction.
 */
package app.common

import app.ads.handler.NativeAdHandler
import app.ads.nativead.AdEventListener
import app.ads.nativead.NativeAdSource

abstract class BaseNativeAd {
    var listener: NativeAdSource? = null
    var callback: AdEventListener? = null

    val unitId: String = "27640"
    val enabled: Boolean = true
    val tag: String = "BaseNativeAd"
    val tracker: NativeAdHandler = NativeAdHandler(this)
}
