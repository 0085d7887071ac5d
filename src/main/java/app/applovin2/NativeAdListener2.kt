/*
 * Handles MAX native ad callbacks for one AppLovinNativeAd2. On load it stores the MaxAd and
 * copies the title, body, call to action and image URLs into the ad before reporting success. Load
 * failures and clicks are forwarded to the ad's listener and event listener.
 */
package app.applovin2

import ads.applovin.AppLovinAdAdapter as AppLovinController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.firebase.sessions.i0_2
import app.ads.error.AdError2

class NativeAdListener2(val nativeAd: AppLovinNativeAd2) : MaxNativeAdListener() {


    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        nativeAd.maxAd = ad
        val nativeAdData = ad.nativeAd
        if (nativeAdData != null) {
            nativeAd.title = nativeAdData.title
            nativeAd.description = nativeAdData.body
            nativeAd.callToAction = nativeAdData.callToAction
            // If the icon or its uri is null, the text stored is "null", not a null value. The
            // main image works the same way.
            nativeAd.iconImageUrl = nativeAdData.icon?.uri.toString()
            nativeAd.mainImageUrl = nativeAdData.mainImage?.uri.toString()
        }
        i0_2.k(nativeAd, nativeAd.controller as AppLovinController, ad)

        // Called after the fields are set, so the listener already sees the copied data.
        nativeAd.listener.onAdLoadSuccess(nativeAd)
    }


    override fun onNativeAdLoadFailed(unitId: String, error: MaxError) {
        nativeAd.listener.onAdLoadFailure(
            nativeAd,
            AdError2.create(null, "$unitId${error.message ?: ""}"),
        )
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        nativeAd.eventListener.onAdClicked(nativeAd)
    }
}
