/*
 * Wraps one banner ad in one of two SDK views, chosen by adType when the object is built. For
 * AppLovin, the constructor creates the view and its FrameLayout holder. initAdView then sizes and
 * wires the view, and for adType 1 it also creates the AdView. loadAd starts a request and
 * destroyAd tears the view down and calls onAdDestroyed; both cast adView to the view type
 * matching adType. adTypeId 1003 picks the tall format (MREC or 250 high); any other id picks the
 * 50-high banner.
 */
package app.banner

import ads.base.AdBase
import controller.AdController
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdkUtils
import com.lanbelor.ads.avazusdk.banner.AdSize
import com.lanbelor.ads.avazusdk.banner.AdView
import com.lanbelor.ads.utils.AdLog as AdLogger
import app.util.MultiRoleHandler as DispatchingAdListener

/**
 * adType 1 uses an Landavik AdView; any other value uses AppLovin, with tag holding the FrameLayout
 * container.
 */
class BannerAdView(ownerController: AdController?, @JvmField val adType: Int) :
    AdBase(ownerController) {
    /**
     * Starts as the simple class name and serves as a log prefix. For any adType other than 1 the
     * constructor replaces it with the container, so its runtime type depends on adType.
     */
    var tag: Any = BannerAdView::class.java.simpleName
    var adView: ViewGroup? = null

    /** Set by the SDK listener on the first load result, so only that one reaches the load listener. */
    var loadHandled = false

    init {
        // adType 1 is the Landavik banner, everything else uses AppLovin
        if (adType != 1) {
            tag = FrameLayout(context())
            adView = AppLovinAdView(
                if (adTypeId == 1003) AppLovinAdSize.MREC else AppLovinAdSize.BANNER,
                context()
            )
        }
        // This runs after the AppLovin view exists, because the AppLovin branch of initAdView
        // dereferences adView with !!.
        initAdView()
    }

    override fun destroyAd() {
        when (adType) {
            1 -> {
                val adView = adView as AdView?
                adView?.destroy()
                // onAdDestroyed runs even when adView was null and nothing was destroyed.
                onAdDestroyed()
            }

            else -> {
                (this.adView as AppLovinAdView?)!!.destroy()
                onAdDestroyed()
            }
        }
    }

    private fun initAdView() {
        when (adType) {
            1 -> {
                // For Landavik, tag is still the class name string, so this cast holds.
                AdLogger.logDebug(tag as String + "initAd==>AmberAppId " + amberAppId + " AmberAdUnitId " + amberAdUnitId + " SdkAppId " + sdkAppId + " SdkPlacementId " + sdkPlacementId)
                // Both 1001 and unknown ids fall to the 50-high size; only 1003 gets the 250-high
                // one.
                val adSize: AdSize = when (adTypeId) {
                    1003 -> AdSize.BANNER_HEIGHT_250
                    1001 -> AdSize.BANNER_HEIGHT_50
                    else -> AdSize.BANNER_HEIGHT_50
                }
                // Destroys a previous AdView before replacing it, so re-running this does not
                // leave the old view alive.
                if (adView != null) {
                    (this.adView as AdView?)!!.destroy()
                    adView = null
                }
                adView = AdView(
                    context(),
                    sdkAppId, sdkPlacementId, adSize
                )
                (this.adView as AdView).setAdListener(DispatchingAdListener(this, 12))
            }

            else -> {
                // The height is in dp and dpToPx turns it into pixels, e.g. 50 dp at density 2.0
                // gives 100 px.
                val height = if (adTypeId == 1003) {
                    AppLovinAdSize.MREC.getHeight()
                } else {
                    50
                }
                (this.adView as AppLovinAdView?)!!.layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        AppLovinSdkUtils.dpToPx(context(), height),
                        Gravity.CENTER
                    )
                (tag as FrameLayout).addView(adView as AppLovinAdView?)
                (adView as AppLovinAdView?)!!.setAdLoadListener(AppLovinBannerListener(this, 0))
                (adView as AppLovinAdView?)!!.setAdClickListener(androidx.core.view.inputmethod.a(this, 1))
            }
        }
    }

    fun loadAd() {
        when (adType) {
            1 -> {
                // tag is still the class name string in this branch, so the message reads like
                // "BannerAdView loadAd".
                AdLogger.logDebug(tag.toString() + " loadAd")
                (adView as AdView?)!!.loadAd()
            }

            else -> {
                // The Landavik branch does not report a request here, only the AppLovin one.
                adListener.onAdRequest(this)
                (adView as AppLovinAdView?)!!.loadNextAd()
            }
        }
    }
}
