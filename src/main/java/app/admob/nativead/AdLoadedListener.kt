package app.admob.nativead

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import ads.loader.AdHelper
import com.lanbelor.ads.utils.AdLog

/**
 * Admob-specific event listeners.
 */
class AdLoadedListener(val owner: AdmobAdvancedAd) :
    NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        owner.title = ad.headline
        owner.description = ad.body
        // Only the first image is read; the loader asks for a single image.
        ad.images?.run {
            if (size > 0) {
                get(0)?.also {
                    owner.mainImageUrl = it.uri.toString()
                }
            }
        }
        ad.icon?.uri?.also {
            owner.iconImageUrl = it.toString()
        }
        owner.callToAction = ad.callToAction

        // Clearing this lets bindClickViews schedule the next refresh.
        owner.refreshPending = false
        val currentData = owner.nativeAdData
        // Listeners hear about the first load only once. A later ad replaces the data and is
        // rebound only when the current ad has had an impression, and the replaced ad is destroyed.
        // Otherwise the new ad is dropped (destroyed) and the old data kept.
        if (currentData == null) {
            owner.nativeAdData = NativeAdData(ad)
            if (!owner.hasNotified) {
                owner.hasNotified = true
                owner.listener.onAdLoadSuccess(owner)
                owner.clickHandler.onLoaded(owner)
            }
        } else if (owner.hasImpression) {
            owner.nativeAdData = NativeAdData(ad)
            AdLog.logInfo("Admob advanced：onRefresh")
            owner.createMediaView(owner.renderedView)
            owner.bindClickViews(owner.renderedView, null)
            currentData.nativeAd.destroy()
        } else {
            ad.destroy()
        }

        // Every loaded ad gets its own paid-event listener, reporting against the same owner.
        ad.setOnPaidEventListener(AdLoadedListener(owner))
    }

    override fun onPaidEvent(value: AdValue) {
        AdHelper.reportAdValue(owner, value)
    }
}
