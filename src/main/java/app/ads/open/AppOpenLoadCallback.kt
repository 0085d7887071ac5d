package app.ads.open

import app.ads.error.AdError2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

/**
 * AppOpenLoadCallback is a callback class for handling the load result of app open ads.
 * Only the first result is passed on to the controller.
 */
class AppOpenLoadCallback(
  val controller: AppOpenController
) : AppOpenAdLoadCallback() {

  /**
   * Called when an ad is successfully loaded.
   *
   * @param ad The loaded app open ad.
   */
  override fun onAdLoaded(ad: AppOpenAd) {
    // The shown flag guards both callbacks, so whichever load result arrives first wins and any
    // later result is dropped.
    if (!controller.shown) {
      controller.shown = true
      controller.appOpenAd = ad
      // Full-screen events are wired to the controller before listeners hear of the load, so a
      // show triggered from onAdLoaded is already tracked.
      ad.fullScreenContentCallback = controller.fullScreenCallback
      controller.controller.loadListener.onAdLoadSuccess(controller)
      controller.helper.onLoaded(controller)
    }
  }

  /**
   * Called when an ad fails to load.
   *
   * @param error The LoadAdError object containing information about the error.
   */
  override fun onAdFailedToLoad(error: LoadAdError) {
    // A failure after a success, or a second failure, is ignored because shown is already true.
    if (!controller.shown) {
      controller.shown = true
      controller.controller.loadListener.onAdLoadFailure(controller, AdError2(controller, error.code, error.message))
    }
  }
}
