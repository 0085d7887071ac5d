/*
 * Wraps one banner placement over two SDKs picked by adType: an AdMob AdView built in initAd, or
 * an AppLovin MaxAdView built at construction and hosted in the FrameLayout kept in tag.
 * Construction runs initAd, which attaches listeners that hand SDK callbacks back to this object.
 * loadAd reports the start to loadListener and trackListener and then starts the SDK request.
 * destroyAd tears the view down and ends in finishDestroy on both paths.
 */
package ads.listener

import ads.loader.AdInitializer
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.applovin.AppLovinListener
import com.applovin.sdk.AppLovinSdkUtils
import com.lanbelor.ads.utils.AdLog
import util.AppUtils

/**
 * Banner ad. Type 0 uses an AdMob AdView; other types use an AppLovin MaxAdView
 * that is placed inside a FrameLayout container.
 */
class BannerAdWrapper(
    owner: controller.AdController2,
    private val adType: Int
) : adcore.AdBase(owner), app.ads.analytics.AdStateProvider {
    // Log tag for AdMob, container layout for AppLovin
    var tag: Any = when(this.adType) {
        // With adType 1, tag is the container that initAd later adds the MaxAdView to; for other
        // types it is a plain string used as a prefix in log lines.
        1 -> FrameLayout(context())
        else -> BannerAdWrapper::class.java.simpleName
    }
    @JvmField
    var adObject: ViewGroup? = when(this.adType) {
        // For adType 1 the MaxAdView is created here with the application context, using MREC
        // format when adSize is 1003 and BANNER otherwise; for other types it starts null and
        // initAd fills it in.
        1 -> com.applovin.mediation.ads.MaxAdView(adUnitId(),
            if (adSize == 1003)
                com.applovin.mediation.MaxAdFormat.MREC
            else com.applovin.mediation.MaxAdFormat.BANNER,
            appContext())
        else -> null
    }

    /**
     * Runs after both property initializers, so initAd can rely on tag and adObject already being
     * set.
     */
    init {
        initAd()
    }

    override fun onRelease() { }

    override fun getTrackListener(): app.ads.analytics.AdPlacementInfo = when(this.adType) {
        0 -> trackListener
        else -> trackListener
    }

    fun initAd() {
        when(this.adType) {
            0 -> {
                // Any earlier AdView is destroyed and cleared first, so a repeated initAd releases
                // the old view before building a new one.
                AdLog.logDebug("${this.tag} initAd")
                (adObject as? com.google.android.gms.ads.AdView)?.run {
                    this.destroy()
                    adObject = null
                }
                // An adaptive banner size is computed from the context unless adSize is 1003,
                // which selects the fixed medium rectangle.
                val size: com.google.android.gms.ads.AdSize = if (adSize != 1003) {
                    ads.loader.AdHelper.getAdaptiveBannerSize(context())
                } else {
                    com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE
                }
                adObject = com.google.android.gms.ads.AdView(context()).apply {
                    // Paid events from the SDK go to paidEvent on this wrapper.
                    setOnPaidEventListener { adValue -> paidEvent(adValue) }
                    setAdSize(size)
                    adUnitId = adUnitId()
                    AdLog.logInfo("${this@BannerAdWrapper.tag} placementId = $placementId")
                    // AdEventForwarder, given this wrapper and 0, receives the AdMob ad callbacks.
                    setAdListener(AdEventForwarder(this@BannerAdWrapper, 0))
                }
                // AdInitializer gets owner and this wrapper only after the AdView is fully
                // configured.
                AdInitializer.initialize(owner, this)
            }
            else -> {
                // With 1003 the view is 300 by 250 dp; otherwise it is full width by 50 dp; both
                // are centred and converted with dpToPx so they scale with screen density.
                if (adSize == 1003) {
                    (adObject as com.applovin.mediation.ads.MaxAdView).layoutParams = FrameLayout.LayoutParams(
                        AppLovinSdkUtils.dpToPx(context(), 300),
                        AppLovinSdkUtils.dpToPx(context(), 250),
                        Gravity.CENTER
                    )
                } else {
                    (adObject as com.applovin.mediation.ads.MaxAdView).layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        AppLovinSdkUtils.dpToPx(context(), 50),
                        Gravity.CENTER
                    )
                }
                (tag as FrameLayout).addView(adObject as com.applovin.mediation.ads.MaxAdView)
                (adObject as com.applovin.mediation.ads.MaxAdView).setListener(AppLovinListener(this))
                // The owner is cast through IDynamicBidExt to AppLovinAdAdapter; a null factor
                // leaves the extra parameter unset and skips the log line.
                val bid = (owner as protocol.IDynamicBidExt as ads.applovin.AppLovinAdAdapter).getDynamicBidFactor()?.toDouble()
                if (bid != null) {
                    (this.adObject as com.applovin.mediation.ads.MaxAdView).setExtraParameter("jC7Fp", bid.toString())
                    AdLog.logConfig("ApplovinDynamicBid---> BannerAd set eCPM: %f".format(bid), null)
                }
            }
        }
    }
    /**
     * The AdMob view is destroyed only when config().keepAlive is false, while the AppLovin view
     * is always destroyed; finishDestroy runs in both cases.
     */
    override fun destroyAd() = when(this.adType) {
        0 -> {
            if (!config().keepAlive) {
                (adObject as? com.google.android.gms.ads.AdView)?.destroy()
            }
            finishDestroy()
        }
        else -> {
            (this.adObject as com.applovin.mediation.ads.MaxAdView).destroy()
            finishDestroy()
        }
    }
    /** Set by the first load result (loaded or failed), so later SDK load callbacks are dropped. */
    @JvmField
    var loadHandled = false

    /** The loaded platform view (or the container holding it) becomes the ad's content ([getView]). */
    fun prepareView(view: android.view.View?) {
        (this as banner.AdBase).adView = view
    }

    /**
     * For AdMob, onLoadStart fires before the request and onLoadStarted after it; for AppLovin
     * both listeners are told before the request starts.
     */
    fun loadAd() {
        when(this.adType) {
            0 -> {
                AdLog.logDebug("${this.tag} loadAd")
                AppUtils.requireNull(LoadMarker.value)
                // The request comes from AdHelper.buildAdRequest, called with a null argument.
                val request: com.google.android.gms.ads.AdRequest = ads.loader.AdHelper.buildAdRequest(
                    null
                )
                loadListener.onLoadStart(this)
                (adObject as com.google.android.gms.ads.AdView).loadAd(request)
                trackListener.onLoadStarted(this)
            }
            else -> {
                loadListener.onLoadStart(this)
                trackListener.onLoadStarted(this)
                (adObject as com.applovin.mediation.ads.MaxAdView).loadAd()
            }
        }
    }
}
