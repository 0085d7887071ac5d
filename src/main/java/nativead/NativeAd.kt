package nativead

import android.view.View

/** A loaded native ad as the chat list and the native-ad cache hold it: it renders into its own view. */
interface NativeAd {
    /** The rendered ad view, or null when the ad has none (not rendered, or released). */
    fun getAdView(): View?
}
