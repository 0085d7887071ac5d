package app.admob.nativead

import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Holds the native ad view the asset views are registered with.
 */
class NativeAdViewHolder(val nativeAdView: NativeAdView)
