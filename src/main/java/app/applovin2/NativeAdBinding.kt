package app.applovin2

import app.ads.view.AdViewHolder
import android.view.View
import ads.style.ViewBinder
import com.applovin.mediation.nativeAds.MaxNativeAdView
import controller.AdController2
import ad.listener.AdActionTask

/**
 * Holds the view binder, owner controller and ad together, plus the views created for the ad.
 */
class NativeAdBinding(mViewBinder: ViewBinder, mOwnerController: AdController2, appLovinNativeAd: AppLovinNativeAd2) {
    var viewHolder: AdViewHolder? = null

    var adView: MaxNativeAdView? = null

    val viewBinder: ViewBinder =
        mViewBinder

    val ownerController: AdController2 =
        mOwnerController

    val nativeAd: AppLovinNativeAd2 =
        appLovinNativeAd


    /**
     * Hooks the given view up to an [AdActionTask] for the native ad.
     * @param view     The ad view, ignored when null.
     * @param nativeAd The native ad.
     */
    fun bindView(view: View?, nativeAd: AppLovinNativeAd2) {
        if (view != null) {
            // Builds a new holder on every call, so repeated binding attaches again.
            val holder = viewtracker.AdViewHolder(
                view.context,
                9,
            )
            holder.attach(view, AdActionTask(this, nativeAd))
        }
    }

    companion object {
        @JvmStatic
        fun toViewId(integer: Int?): Int {
            return integer ?: View.NO_ID
        }
    }
}
