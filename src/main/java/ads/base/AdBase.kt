package ads.base

import android.content.Context
import android.view.View
import controller.AdController2

/**
 * Base of the view banners built on an SDK AdView (Landavik AdView, AppLovin AdView): the banner
 * base ([banner.AdBase]) with the ids the banner logs and builds its SDK view from, the context,
 * the load listener it reports to and the destroy step.
 */
abstract class AdBase(ownerController: AdController2?) : banner.AdBase(ownerController) {

    /** The host app's id of the placement (logged only). */
    val amberAppId: String? get() = appId

    /** The host ad unit id of the placement (logged only). */
    val amberAdUnitId: String? get() = adUnitId

    /** The network's app id the SDK view is built with. */
    val sdkAppId: String? get() = config.appId

    /** The context the SDK views are created with. */
    fun context(): Context = appContext

    /** Where the banner reports its request and load results: the owner controller's load listener. */
    val adListener: ad.delegate.AdEventDispatcher get() = eventDispatcher

    /** Destroys the SDK view; each banner kind frees its own view and then calls [onAdDestroyed]. */
    abstract fun destroyAd()

    /** Releasing the banner destroys its SDK view ([destroyAd] ends with [onAdDestroyed]). */
    override fun release() {
        destroyAd()
    }

    /** The common end of [destroyAd]: the ad is marked released and its listener hears of it. */
    fun onAdDestroyed() {
        val l = listener
        finishRelease()
        l?.onAdDestroyed()
    }

    /** The loaded SDK view (or its container) becomes the ad's content, returned by [getView]. */
    fun showAdView(view: View?) {
        (this as banner.AdBase).adView = view
    }
}
