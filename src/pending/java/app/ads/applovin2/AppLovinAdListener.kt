package app.ads.applovin2

import app.ads.error.AdError2
import app.ads.wrapper.AbstractActivityAd
import app.context.ImpressionTracker
import ads.applovin.AppLovinController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.firebase.sessions.i0_2
import com.lanbelor.ads.utils.AdLog
import events.Analytics

/**
 * Kind 0 handles an interstitial and any other kind an app-open ad; both branches run the same
 * steps on the same ad class.
 */
class AppLovinAdListener(val target: AbstractActivityAd, val kind: Int) : MaxAdListener {
  override fun onAdClicked(ad: MaxAd) {
    when (this.kind) {
      0 -> {
        var interstitialAd = this.target as AppLovinFullscreenAd
        interstitialAd.getInteractionListener().onClick(interstitialAd)
        interstitialAd.mAdTrackListener.onClick(interstitialAd)
      }
      else -> {
        var openAd = this.target as AppLovinFullscreenAd
        openAd.getInteractionListener().onClick(openAd)
        openAd.mAdTrackListener.onClick(openAd)
      }
    }
  }

  override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    when (this.kind) {
      0 -> {
        val interstitialAd = this.target as AppLovinFullscreenAd
        val listener = interstitialAd.getInteractionListener()
        val code = error.code
        val message = error.message
        listener.onShowFailed(interstitialAd, AdError2(interstitialAd, code, message))
      }
      else -> {
        val openAd = this.target as AppLovinFullscreenAd
        val listener  =  openAd.getInteractionListener()
        val  code = error.code
        val message = error.message
        listener.onShowFailed(openAd, AdError2(openAd,code,message))
      }
    }
  }

  override fun onAdDisplayed(ad: MaxAd) {
    when (this.kind) {
      0 -> {
        val interstitialAd = this.target as AppLovinFullscreenAd
        interstitialAd.getInteractionListener().onShow(interstitialAd)
        interstitialAd.mAdTrackListener.onShow(interstitialAd)
        Analytics.instance.trackAdShown(interstitialAd)
        ImpressionTracker.track(interstitialAd, ad.networkName)
      }
      else -> {
        val openAd = this.target as AppLovinFullscreenAd
        openAd.getInteractionListener().onShow(openAd)
        openAd.mAdTrackListener.onShow(openAd)
        Analytics.instance.trackAdShown(openAd)
        ImpressionTracker.track(openAd, ad.networkName)
      }
    }
  }

  override fun onAdHidden(ad: MaxAd) {
    when (this.kind) {
      0 -> {
        val interstitialAd = this.target as AppLovinFullscreenAd
        interstitialAd.getInteractionListener().onHide(interstitialAd)
      }
      else -> {
        val openAd = this.target as AppLovinFullscreenAd
        openAd.getInteractionListener().onHide(openAd)
      }
    }
  }

  /**
   * The shown flag guards load callbacks: only the first of load success or load failure reaches
   * the dispatcher, and later ones are dropped.
   */
  override fun onAdLoadFailed(adUnitId: String,  error: MaxError) {
    when (this.kind) {
      0 -> {
        val interstitialAd = this.target as AppLovinFullscreenAd
        if (!interstitialAd.getShown()) {
          interstitialAd.setShown(true)
          val dispatcher = interstitialAd.getDispatcher()
          val code = error.code
          val message = error.message
          dispatcher.onLoadFailed(interstitialAd, AdError2(interstitialAd, code, message))
        }
      }
      else -> {
        val openAd = this.target as AppLovinFullscreenAd
        if (!openAd.getShown()) {
          openAd.setShown(true)
          val dispatcher = openAd.getDispatcher()
          val code = error.code
          val message = error.message
          dispatcher.onLoadFailed(openAd, AdError2(openAd,code,message))
        }
      }
    }
  }

  /**
   * Only the interstitial branch logs revenue. The flag is set after i0_2.k and before the
   * dispatcher is told of success, so a callback that reenters sees the load as handled.
   */
  override fun onAdLoaded(ad: MaxAd) {
    when (this.kind) {
      0 -> {
        val interstitialAd = this.target as AppLovinFullscreenAd
        if (!interstitialAd.getShown()) {
          AdLog.log("AppLovinInterstitialAd -> MaxAd: revenue = " + ad.revenue, null)
          val controller = interstitialAd.getController() as AppLovinController
          i0_2.k(interstitialAd, controller, ad)
          interstitialAd.setShown(true)
          interstitialAd.getDispatcher().onLoadSuccess(interstitialAd)
          interstitialAd.mAdTrackListener.onLoaded(interstitialAd)
        }
      }
      else -> {
        val openAd = this.target as AppLovinFullscreenAd
        if (!openAd.getShown()) {
          val controller = openAd.getController() as AppLovinController
          i0_2.k(openAd, controller, ad)
          openAd.setShown(true)
          openAd.getDispatcher().onLoadSuccess(openAd)
          openAd.mAdTrackListener.onLoaded(openAd)
        }
      }
    }
  }
}
