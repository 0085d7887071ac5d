package adloader

import ads.extra.AdmobExtraConfig
import ads.loader.AdHelper
import app.ads.open.AppOpenController
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Starts loading the AdMob app-open ad of [ad] with this placement config: the request is built
 * from the config's AdMob extras, the owner's load listener hears of the request, the result goes
 * to the ad's load callback and the ad's placement analytics record the request.
 */
fun ads.config.AdConfig.loadAppOpenAd(ad: AppOpenController) {
    val adRequest = AdHelper.buildAdRequest(payload as AdmobExtraConfig?)
    ad.controller.loadListener.onAdRequest(ad)
    AppOpenAd.load(ad.appOpenContext, adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, ad.loadCallback)
    ad.helper.onRequest(ad)
}
