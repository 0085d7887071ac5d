/*
 * Loads an AdMob native ad through an AdLoader built once at construction, renders it into a
 * caller-supplied view and schedules periodic refreshes. loadAd starts a request and reports it to
 * listener and clickHandler. The native-ad load listener set up in init stores each ad in
 * nativeAdData; after an impression it calls createMediaView and bindClickViews again on
 * renderedView. createMediaView wraps the content in a NativeAdView through binder. bindClickViews
 * attaches click tracking and posts the delayed refresh, which hasImpression and refreshPending
 * gate.
 */
package app.admob.nativead

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renrafen.lib.ticker.TimeTickerManager
import com.android.billingclient.api.i0_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.utils.AdLog
import com.lanbelor.ads.utils.DeviceIdentifiers
import app.ads.analytics.AdPlacementInfo
import app.ads.analytics.AdStateProvider
import controller.AdController2
import app.ads.nativead.NativeAdRenderer
import app.ads.error.AdError2
import ads.style.ViewBinder
import ad.listener.AdActionTask
import app.ads.tracking.AdvertisingIdLoader
import app.ads.view.AdViewHolder
import ads.loader.AdHelper
import ads.loader.AdInitializer
import ads.listener.AdEventForwarder
import util.AppUtils

class AdmobAdvancedAd(controller: AdController2) : NativeAdRenderer(controller),
    AdStateProvider {
    /**
     * Keeps the asset view holder and the NativeAdView holder between renders, so a refresh can
     * repopulate the same views.
     */
    val binder: NativeAdBinder

    /**
     * When null, loadAd reports one load failure instead of sending a request.
     */
    var adLoader: AdLoader? = null
    /**
     * Set by the load listener on the first load, and on later loads only after an impression;
     * release destroys its ad unless the ad is keep-alive.
     */
    var nativeAdData: NativeAdData? = null
    /**
     * Last view passed to createMediaView, reused when a refreshed ad is rebound.
     */
    var renderedView: View? = null

    /** Set once the first load or load error has been reported, so only one of them is. */
    var hasNotified = false

    /** Set while a refresh runnable is posted; cleared when the next ad loads. */
    var refreshPending = false

    /** Whether a load of the ad is running; a load error (AdEventForwarder) clears it. */
    @JvmField
    var loading = false

    init {
        AdLog.logDebug("Admob advanced：initAd")
        AdLog.logInfo("Admob advanced：placementId = $placementId")

        binder = NativeAdBinder(viewBinder, controller)

        // Native ads go to the load listener and other ad events to AdEventForwarder; the options
        // ask for a single image and take the AdChoices placement from the SDK singleton.
        val builder: AdLoader.Builder = AdLoader.Builder(context(), adUnitId)
        adLoader = builder.forNativeAd(AdLoadedListener(this))
            .withAdListener(AdEventForwarder(this, 1))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(AmberAdSdk.getInstance().getAdChoicesPlacement())
                    .setRequestMultipleImages(false)
                    .build()
            )
            .build()
        AdInitializer.register(controller, this);
    }

    /**
     * Returns binder's current view holder, or null when binder has no ViewBinder; a null
     * convertView renders nothing but still returns the earlier holder.
     */
    public override fun createMediaView(convertView: View?): AdViewHolder? {
        AdLog.logDebug("Admob advanced：renderAdView")
        renderedView = convertView
        var viewHolderOut: AdViewHolder? = null

        with(binder) {
            val clear: ViewBinder? = renderer

            if (clear != null) {
                AdLog.logDebug("AdmobAdvancedRender：renderAdView")
                if (convertView != null) {
                    val existing: NativeAdViewHolder? = adView
                    // The refresh path: after an impression with an existing NativeAdView holder,
                    // only the new ad's assets are bound into the current views, and no wrapping
                    // is redone.
                    if (hasImpression && existing != null) {
                        populateNativeAdView(viewHolder!!, nativeAdData, existing)
                    } else {
                        viewHolder = AdViewHolder.create(convertView, clear)

                        val isFrame = convertView is FrameLayout

                        // Unwrap the content of a previous NativeAdView wrapper.
                        if (isFrame && convertView.id == 1001) {
                            val nativeViewHolder = convertView.findViewById<View?>(1002)
                            if (nativeViewHolder != null) {
                                val group = convertView as ViewGroup
                                val holderIndex = group.indexOfChild(nativeViewHolder)
                                group.removeView(nativeViewHolder)

                                val holder = nativeViewHolder as ViewGroup
                                val adView = holder.getChildAt(0)
                                if (adView != null) {
                                    holder.removeView(adView)

                                    group.addView(adView, holderIndex)
                                }
                            }
                        }

                        // The NativeAdView is created once per loaded ad.
                        val data = nativeAdData
                        val context = viewHolder!!.root.context
                        var holder: NativeAdViewHolder? = null
                        // A NativeAdView is created only when ad data exists and is reused for
                        // later renders of the same ad; otherwise adView ends up null.
                        if (data != null) {
                            var ad = data.nativeAdView
                            if (data.nativeAdView == null) {
                                ad = NativeAdView(context)

                                data.nativeAdView = ad
                            }
                            if (data.nativeAd is NativeAd) {
                                holder = NativeAdViewHolder(ad!!)
                            }
                        }
                        adView = holder

                        populateNativeAdView(viewHolder!!, nativeAdData, holder)

                        val wrapperHolder = adView
                        // The frame's first child, the content, moves into the NativeAdView, which
                        // gets id 1002 and MATCH_PARENT size before being added to the frame, so
                        // the next call can find and unwrap it. Other views are not wrapped.
                        if (isFrame && convertView.id == 1001) {
                            val wrapperView = wrapperHolder!!.nativeAdView
                            wrapperView.id = 1002

                            val frame = convertView as FrameLayout
                            val firstChild = frame.getChildAt(0)

                            wrapperView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                            frame.removeView(firstChild)

                            wrapperView.addView(firstChild)

                            frame.addView(wrapperView)

                        } else {
                            AdLog.logWarning("AdmobAdvancedRender：Couldn't add admob native ad view. Wrapping view not found.")
                        }
                    }
                }
                viewHolderOut = viewHolder
            }
        }
        return viewHolderOut
    }

    public override fun getPlacementInfo(): AdPlacementInfo {
        return clickHandler
    }

    /**
     * The advertising ID load starts unless ad tracking is limited. listener.onAdRequest fires
     * before the request is sent, and clickHandler.onRequest fires after it.
     */
    fun loadAd() {
        AdLog.logDebug("Admob advanced：loadAd")
        if (adLoader != null) {
            val context = context()

            if (!DeviceIdentifiers.limitAdTracking) {
                AdvertisingIdLoader.load(context)
            }
            AppUtils.requireNull(AdmobConfig.placementKey)

            val adRequest = AdHelper.buildAdRequest(null)

            listener.onAdRequest(this)

            adLoader!!.loadAd(adRequest)
            clickHandler.onRequest(this)

        } else {
            // hasNotified is also set by the first successful load, so only one success or failure
            // is ever reported.
            if (!hasNotified) {
                hasNotified = true

                val error = AdError2.create(this, "Failed to build AdLoader.")
                listener.onAdLoadFailure(this, error)
            }
        }
    }

    /**
     * The ad is destroyed only when it is not keep-alive; finishRelease runs in both cases.
     */
    override fun release() {
        if (!getAdInfo().isKeepAlive) {
            val data = nativeAdData
            if (data != null) {
                data.nativeAd.destroy()
            }
        }
        finishRelease()
    }

    /**
     * Inflates the ViewBinder's layout without a parent and applies the binder to it; returns null
     * when there is no ViewBinder.
     */
    public override fun createContentView(): View? {
        AdLog.logDebug("Admob advanced：createAdView")
        var view: View? = null
        with(binder) {
            val context = context()
            val viewBinder = binder.renderer

            if (viewBinder != null) {
                AdLog.logDebug("AdmobAdvancedRender：createAdView")
                view = LayoutInflater.from(context).inflate(viewBinder.resourceId, null, false)

                viewBinder.apply(view!!)
            }
        }
        return view
    }

    public override fun bindView(view: View?) {
        bindClickViews(view, null)
    }

    public override fun bindClickViews(view: View?, list: MutableList<View?>?) {
        AdLog.logDebug("Admob advanced：prepare")

        with(binder) {
            if (view != null) {
                // The tracker attached here gets an AdActionTask built from binder and this ad.
                val adActionTask = AdActionTask(1, binder, this@AdmobAdvancedAd)

                viewtracker.AdViewHolder(view.context, 9).attach(view, adActionTask)
            }

            // Schedules the next refresh once per loaded ad.
            if (hasImpression) {
                val delayMs = timeoutMs
                // A refresh is posted only when none is pending and timeoutMs is at least 10000
                // ms. For example, 30000 posts a refresh after 30 s, while 5000 never refreshes.
                // refreshPending stays set until the next ad loads, so repeated calls post only
                // one refresh.
                if (!refreshPending && delayMs >= 10000) {
                    timeoutMs = delayMs
                    hasImpression = true
                    refreshPending = true

                    val delayRunnable = i0_2(this@AdmobAdvancedAd, 26)
                    // Posted on the ticker manager's shared handler.
                    TimeTickerManager.AbsTimeTickerRunnable.mHandler.postDelayed(delayRunnable, delayMs)
                }
            }
        }
    }
}
