/*
 * Wraps either a MAX interstitial or a MAX app-open ad behind AbstractActivityAd, chosen by kind
 * at construction. The constructor creates the MAX ad and its AppLovinAdListener, then
 * applyDynamicBid attaches the controller's bid factor. loadAd, show, isReady and onLoad each
 * dispatch on kind to the matching MAX object. The helper serves as the placement info and also
 * receives the request, load, click and impression notices.
 */
package app.ads.applovin2

import controller.AdController2
import android.app.Activity
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.lanbelor.ads.utils.AdLog
import app.ads.wrapper.AbstractActivityAd
import protocol.IDynamicBidExt
import app.ads.analytics.AdPlacementInfo
import app.ads.analytics.AdStateProvider
class AppLovinFullscreenAd:AbstractActivityAd, AdStateProvider {
  /**
   * The roles of these fields swap with kind. For kind 1, adWrapper is the listener and adObject
   * is the MaxAppOpenAd; otherwise adWrapper is the MaxInterstitialAd and adObject is the
   * listener.
   */
  val adWrapper: Any
  val adObject: Any
  val kind: Int


  constructor(ownerController: AdController2, kind: Int) : super(ownerController) {
    this.kind = kind
    if (kind == 1) {
      val listener = AppLovinAdListener(this, 1)
      adWrapper = listener
      val ad = MaxAppOpenAd(getAdUnitId(), getAppOpenContext())
      ad.setListener(listener)
      adObject = ad
      applyDynamicBid()
    } else {
      // The interstitial gets its listener only inside applyDynamicBid, so that call must stay
      // after both fields are assigned.
      adWrapper = MaxInterstitialAd(getAdUnitId(), getInterstitialContext())
      adObject = AppLovinAdListener(this, 0)
      applyDynamicBid()
    }
  }


  override fun isReady(): Boolean {
    return when (kind) {
      0 -> ((adWrapper as MaxInterstitialAd).isReady)
      else -> ((adObject as MaxAppOpenAd).isReady)
    }
  }

  override fun getPlacementInfo(): AdPlacementInfo {
    return helper
  }

  fun loadAd() {
    controller.loadListener.onAdRequest(this)
    helper.onRequest(this)
    when (kind) {
      0 -> (adWrapper as MaxInterstitialAd).loadAd()
      else -> (adObject as MaxAppOpenAd).loadAd()
    }
  }

  /**
   * Destroys the MAX ad before calling release.
   */
  override fun onLoad() {
    when (kind) {
      0 -> {
        (adWrapper as MaxInterstitialAd).destroy()
        release()
      }
      else -> {
        (adObject as MaxAppOpenAd).destroy()
        release()
      }
    }
  }

  override fun show(activity: Activity) {
    when (kind) {
      0 -> (adWrapper as MaxInterstitialAd).showAd(getAdUnitId())
      else -> (adObject as MaxAppOpenAd).showAd(getAdUnitId())
    }
  }

  fun applyDynamicBid() {
    when (kind) {
      0 -> {
        val interstitialAd = this.adWrapper as MaxInterstitialAd
        interstitialAd.setListener(this.adObject as AppLovinAdListener)
        val dynamicEcpm = (controller as IDynamicBidExt).getDynamicBidFactor()
        // When the controller supplies no factor, no extra parameter is set and nothing is logged.
        if (dynamicEcpm != null) {
          val factor = dynamicEcpm.toDouble()
          interstitialAd.setExtraParameter("jC7Fp", factor.toString())
          AdLog.logConfig(java.lang.String.format("ApplovinDynamicBid---> InterstitialAd set eCPM: %f", factor), null)
        }
      }
      else -> {
        val dynamicEcpm = (controller as IDynamicBidExt).getDynamicBidFactor()
        if (dynamicEcpm != null) {
          val factor = dynamicEcpm.toDouble()
          (this.adObject as MaxAppOpenAd).setExtraParameter("jC7Fp", factor.toString())
          AdLog.logConfig(java.lang.String.format("ApplovinDynamicBid---> OpenAd set eCPM: %f", factor), null)
        }
      }
    }
  }
}
