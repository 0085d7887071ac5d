/*
 * Relays AppLovin MAX callbacks for one AppLovinFullscreenAd to the app's ad handling. Every
 * callback casts target to AppLovinFullscreenAd and runs the same steps for kind 0 and for other
 * kinds, except that only kind 0 logs revenue on load. Load results go to the controller's
 * loadListener and the placement helper. Click, display, impression and close events go to the
 * ad's eventListener. The ad's shown flag gates the load callbacks, so only the first load outcome
 * is reported.
 */
package app.ads.applovin2

import app.ads.error.AdError2
import app.ads.wrapper.AbstractActivityAd
import app.context.ImpressionTracker
import ads.applovin.AppLovinAdAdapter as AppLovinController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.firebase.sessions.i0_2
import com.lanbelor.ads.utils.AdLog
import events.Analytics

/**
 * kind is 0 for the interstitial and 1 for the app-open ad, matching how AppLovinFullscreenAd
 * builds it, and target must be that ad.
 */
class AppLovinAdListener(val target: AbstractActivityAd, val kind: Int) : MaxAdListener {
  override fun onAdClicked(ad: MaxAd) {
    when (this.kind) {
      0 -> {
        var interstitialAd = this.target as AppLovinFullscreenAd
        interstitialAd.eventListener.onAdClicked(interstitialAd)
        interstitialAd.helper.onClick(interstitialAd)
      }
      else -> {
        var openAd = this.target as AppLovinFullscreenAd
        openAd.eventListener.onAdClicked(openAd)
        openAd.helper.onClick(openAd)
      }
    }
  }

  /**
   * A failed display is reported as an ad failure on the event listener, not as a load failure,
   * and carries MAX's error code and message.
   */
  override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    when (this.kind) {
      0 -> {
        val interstitialAd = this.target as AppLovinFullscreenAd
        val listener = interstitialAd.eventListener
        val code = error.code
        val message = error.message
        listener.onAdFailed(interstitialAd, AdError2(interstitialAd, code, message))
      }
      else -> {
        val openAd = this.target as AppLovinFullscreenAd
        val listener  =  openAd.eventListener
        val  code = error.code
        val message = error.message
        listener.onAdFailed(openAd, AdError2(openAd,code,message))
      }
    }
  }

  /**
   * An impression goes to the event listener, the placement helper and the analytics queue, then
   * to revenue tracking tagged with the serving network's name.
   */
  override fun onAdDisplayed(ad: MaxAd) {
    when (this.kind) {
      0 -> {
        val interstitialAd = this.target as AppLovinFullscreenAd
        interstitialAd.eventListener.onAdImpression(interstitialAd)
        interstitialAd.helper.onImpression(interstitialAd)
        Analytics.INSTANCE.enqueueEvent(interstitialAd)
        ImpressionTracker.trackAdRevenue(interstitialAd, ad.networkName)
      }
      else -> {
        val openAd = this.target as AppLovinFullscreenAd
        openAd.eventListener.onAdImpression(openAd)
        openAd.helper.onImpression(openAd)
        Analytics.INSTANCE.enqueueEvent(openAd)
        ImpressionTracker.trackAdRevenue(openAd, ad.networkName)
      }
    }
  }

  /**
   * Closing only notifies the event listener, and the ad is not destroyed here.
   */
  override fun onAdHidden(ad: MaxAd) {
    when (this.kind) {
      0 -> {
        val interstitialAd = this.target as AppLovinFullscreenAd
        interstitialAd.eventListener.onAdClosed(interstitialAd)
      }
      else -> {
        val openAd = this.target as AppLovinFullscreenAd
        openAd.eventListener.onAdClosed(openAd)
      }
    }
  }

  override fun onAdLoadFailed(adUnitId: String,  error: MaxError) {
    when (this.kind) {
      0 -> {
        val interstitialAd = this.target as AppLovinFullscreenAd
        // Setting shown before dispatching means any later load success or failure for this ad is
        // dropped.
        if (!interstitialAd.shown) {
          interstitialAd.shown = true
          val dispatcher = interstitialAd.controller.loadListener
          val code = error.code
          val message = error.message
          dispatcher.onAdLoadFailure(interstitialAd, AdError2(interstitialAd, code, message))
        }
      }
      else -> {
        val openAd = this.target as AppLovinFullscreenAd
        if (!openAd.shown) {
          openAd.shown = true
          val dispatcher = openAd.controller.loadListener
          val code = error.code
          val message = error.message
          dispatcher.onAdLoadFailure(openAd, AdError2(openAd,code,message))
        }
      }
    }
  }

  override fun onAdLoaded(ad: MaxAd) {
    when (this.kind) {
      0 -> {
        val interstitialAd = this.target as AppLovinFullscreenAd
        if (!interstitialAd.shown) {
          AdLog.logConfig("AppLovinInterstitialAd -> MaxAd: revenue = " + ad.revenue, null)
          val controller = interstitialAd.controller as AppLovinController
          // i0_2.k runs before shown is set and before success is announced, so listeners hear of
          // the load only after this call returns.
          i0_2.k(interstitialAd, controller, ad)
          interstitialAd.shown = true
          interstitialAd.controller.loadListener.onAdLoadSuccess(interstitialAd)
          interstitialAd.helper.onLoaded(interstitialAd)
        }
      }
      else -> {
        val openAd = this.target as AppLovinFullscreenAd
        if (!openAd.shown) {
          val controller = openAd.controller as AppLovinController
          i0_2.k(openAd, controller, ad)
          openAd.shown = true
          openAd.controller.loadListener.onAdLoadSuccess(openAd)
          openAd.helper.onLoaded(openAd)
        }
      }
    }
  }
}
