package admanager

import android.app.Activity
import app.ads.wrapper.AdEventListener
import app.listener.AdEventListener as RequestListener
import loader.ActivityAdManager

/**
 * The request of one interstitial unit (adType 3) over an activity: [loadAd] loads it through the
 * placement's controller chain and [loader] passes the chain's events on to [listener].
 */
class InterstitialAdManager(
    activity: Activity,
    appId: String,
    unitId: String,
    listener: AdEventListener?
) : ActivityAdManager(activity, 3, appId, unitId, InterstitialAdLoader(listener)) {

    /** The listener the chain reports to (an [InterstitialAdLoader]). */
    val loader: RequestListener get() = eventListener
}
