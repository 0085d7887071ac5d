/*
 * Wraps a com.facebook.ads NativeBannerAd for one placement. The constructor creates the SDK ad
 * and a load config whose NativeBannerListener reports load results, clicks and impressions back
 * through this object's eventDispatcher, placementInfo and interaction listener. loadAdWithBid
 * starts each load, and createAdView inflates the layout and binds the ad's texts, media,
 * AdChoices view and click tracking. release destroys the SDK ad before the base cleanup.
 */
package app.nativebanner

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import banner.AdBase
import app.network3.AdViewBinderHolder
import ad.bidding.BiddingAnalytics
import click.ViewClickListener
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.google.common.reflect.AdClickTracker
import com.lanbelor.ads.utils.AdLog
import com.lanbelor.ads.view.AdViewWrapper
import controller.AdController2
import app.ads.view.AdViewHolder
import app.ads.analytics.AdPlacementInfo
import app.ads.analytics.AdStateProvider
import app.shared.AdUtils

internal class FBNativeBannerAd(ownerController: AdController2, extra: String?) : AdBase(ownerController), AdStateProvider {

    private val viewHelper: AdViewBinderHolder
    private var nativeBannerAd: NativeBannerAd? = null
    /**
     * Set in init, so loadAdWithBid can use it without an initialization check.
     */
    private lateinit var mAdLoadConfigBuilder: NativeAdBase.NativeAdLoadConfigBuilder

    init {
        viewHelper = AdViewBinderHolder(mInteractionListener)
        AdLog.logDebug("${AdLogTag.TAG} initAd placementId = $placementId")
        nativeBannerAd?.let {
            it.destroy()
            nativeBannerAd = null
        }
        nativeBannerAd = NativeBannerAd(appContext, AdUtils.buildAdId(placementId, extra, sdkPlacementId))
        // The builder keeps the listener; loadAdWithBid makes a fresh builder and adds the bid to it
        // before each load.
        mAdLoadConfigBuilder = nativeBannerAd!!.buildLoadAdConfig().withAdListener(NativeBannerListener(this))
    }

    override fun createAdView(): View {
        // Inflates and binds only on the first call; every later call returns the cached view
        // unchanged.
        if (adView == null) {
            adView = LayoutInflater.from(appContext).inflate(viewHelper.mViewBinder.layoutId, null, false)

            // Makes sure the returned root is always an AdViewWrapper by wrapping a plain inflated
            // view.
            if (adView !is AdViewWrapper) {
                adView = AdViewWrapper(appContext, adView!!, this)
            }
            val viewHolder = AdViewHolder.fromViewBinder(adView!!, viewHelper.mViewBinder)
            val context = viewHolder.mMainView.context
            // With no SDK ad, the inflated view is returned with nothing bound to it.
            nativeBannerAd?.let {
                it.unregisterView()
                val mediaView = MediaView(context)
                viewHolder.mediaContainer?.let {
                    AdUtils.attachView(it, mediaView)
                    viewHolder.mediaContainer = it
                }
                viewHolder.titleView?.setText(it.advertiserName)
                viewHolder.bodyView?.setText(it.adBodyText)
                // Falls back to fixed text when the SDK gives no call-to-action.
                viewHolder.ctaView?.setText(it.adCallToAction ?: "Learn More")
                // Only the CTA view is passed in the clickable list; the main view and the media
                // view are registered along with it.
                it.registerViewForInteraction(viewHolder.mMainView, mediaView, listOf(viewHolder.ctaView))

                // Layouts with id 1001 get their content wrapped in a NativeAdLayout for the AdChoices view
                adView.let { view ->
                    if (view is FrameLayout && view.id == 1001) {
                        val bannerContainer: FrameLayout = view
                        // Moves the container's first child into a NativeAdLayout, which is then
                        // added back as the container's last child; a child at index 0 must exist.
                        val mediaWarpView = bannerContainer.getChildAt(0)
                        bannerContainer.removeView(mediaWarpView)
                        val nativeAdLayout = NativeAdLayout(context)
                        nativeAdLayout.addView(mediaWarpView)
                        bannerContainer.addView(nativeAdLayout)

                        val adChoices = AdOptionsView(context, it, nativeAdLayout)
                        AdUtils.attachView(viewHolder.adChoicesContainer, adChoices)
                    }
                }

                // The tracker's detector is created lazily and then bound to the main view
                val clickTracker = AdClickTracker(this, viewHelper.interactionListener)
                val mainView = viewHolder.mMainView
                // Keeps a detector already on the tracker, otherwise creates one.
                val detector = clickTracker.detector ?: viewtracker.AdViewHolder(mainView.context, 9)
                clickTracker.detector = detector
                detector.attach(mainView, ViewClickListener(clickTracker, detector))
            }
        }
        return adView!!
    }

    override fun getPlacementInfo(): AdPlacementInfo {
        return this.placementInfo
    }

    override fun release() {
        nativeBannerAd?.destroy()
        finishRelease()
    }

    /**
     * Builds a fresh config on each call so a bid from an earlier load is not carried over; a null
     * or empty bid loads without one. The request and the bid win are reported before loadAd, and
     * placementInfo.onRequest is called after it.
     */
    fun loadAdWithBid(bid: String?) {
        AdLog.logDebug("${AdLogTag.TAG} loadAd")
        nativeBannerAd?.let {
            mAdLoadConfigBuilder = it.buildLoadAdConfig().withAdListener(NativeBannerListener(this))
        }
        if (!TextUtils.isEmpty(bid)) {
            mAdLoadConfigBuilder.withBid(bid)
        }
        eventDispatcher.onAdRequest(this)
        BiddingAnalytics.reportBidWin(this)
        nativeBannerAd?.loadAd(mAdLoadConfigBuilder.build())
        placementInfo.onRequest(this)
    }
}
