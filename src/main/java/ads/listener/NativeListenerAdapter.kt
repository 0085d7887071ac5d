package ads.listener

import android.view.View
import app.ads.error.AdError2
import app.ads.nativead.NativeAdSource
import app.listener.AdEventListener
import event.AdEvent
import nativead.NativeAd
import nativead.NativeAdListener

/**
 * Passes the events of a native request's controller chain (ads.manager.AdManagerLoader) on to a
 * [NativeAdListener]: a loaded ad arrives as a [NativeAd] that renders the chain's native source.
 * It is a [NativeAdListener] itself, so a loader can be handed either.
 */
class NativeListenerAdapter(@JvmField val listener: NativeAdListener) : AdEventListener, NativeAdListener {

    /** The native ad of the last loaded event. */
    private var loaded: LoadedNativeAd? = null

    private fun adOf(ad: AdEvent?): NativeAd {
        val current = loaded
        if (current != null && current.event === ad) return current
        return LoadedNativeAd(ad).also { loaded = it }
    }

    override fun onLoad(ad: AdEvent?) {
        listener.onNativeAdLoaded(adOf(ad))
    }

    override fun onShow(ad: AdEvent?) {
        listener.onNativeAdImpression(adOf(ad))
    }

    override fun onClick(ad: AdEvent?) {
        listener.onNativeAdClick(adOf(ad))
    }

    override fun onClose(ad: AdEvent?) {
        // A native ad has no close event.
    }

    override fun onError(error: AdError2?) {
        listener.onNativeAdFailed(error?.errorMsg ?: "")
    }

    override fun onNativeAdLoaded(ad: NativeAd) = listener.onNativeAdLoaded(ad)

    override fun onNativeAdImpression(ad: NativeAd) = listener.onNativeAdImpression(ad)

    override fun onNativeAdRequest(ad: NativeAd) = listener.onNativeAdRequest(ad)

    override fun onNativeAdFailed(error: String) = listener.onNativeAdFailed(error)

    override fun onNativeAdClick(ad: NativeAd) = listener.onNativeAdClick(ad)

    override fun onNativeAdChainBeginRun(adError: AdError2) = listener.onNativeAdChainBeginRun(adError)

    /** A loaded ad of the chain; its view is built from the native source once, on first use. */
    class LoadedNativeAd(@JvmField val event: AdEvent?) : NativeAd {
        private var view: View? = null

        override fun getAdView(): View? {
            if (view == null && event is NativeAdSource) {
                view = event.createContentView().also { event.bindView(it) }
            }
            return view
        }
    }

    companion object {
        /** [listener] itself when it already is an adapter, else a new adapter over it. */
        @JvmStatic
        fun of(listener: NativeAdListener): NativeListenerAdapter =
            listener as? NativeListenerAdapter ?: NativeListenerAdapter(listener)
    }
}
