package app.admob.nativead

/**
 * The loaded content of one Admob native ad as [NativeAdBinder.populateNativeAdView] receives it;
 * [NativeAdData] is the kind that holds the SDK's NativeAd.
 */
abstract class ConvDatabaseHolder
