package app.admob.nativead

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Holder for Admob native ads.
 */
class NativeAdData(val nativeAd: NativeAd) : ConvDatabaseHolder() {
    // Created on the first render of this ad.
    var nativeAdView: NativeAdView? = null
}
