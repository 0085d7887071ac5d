package app.ads.open

import controller.AdController
import adloader.loadAppOpenAd
import app.ads.analytics.AdPlacementInfo
import app.ads.analytics.AdStateProvider
import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ads.wrapper.AbstractActivityAd
import ads.forward.ForwardingCallback

/**
 * The AppOpenController class is an activity ad that loads and displays app open ads
 * and reports their load events.
 */
class AppOpenController(ownerController: AdController) :
  AbstractActivityAd(ownerController), AdStateProvider {

  /**
   * The callback class for handling the app open ad load event.
   */
  val loadCallback = AppOpenLoadCallback(this)

  /**
   * The callback class for handling the app open ad full screen content events.
   */
  val fullScreenCallback = ForwardingCallback(this, 1)

  /**
   * The app open ad that has been loaded.
   */
  var appOpenAd: AppOpenAd? = null

  /**
   * Loading starts during construction; loadCallback and fullScreenCallback are declared above, so
   * they are initialised before the load can report back.
   */
  init {
    adConfig.loadAppOpenAd(this)
  }

  /**
   * Returns whether the app open ad has been loaded and is ready to be displayed.
   *
   * @return True if the app open ad has been loaded, false otherwise.
   */
  override fun isReady(): Boolean = appOpenAd != null

  /**
   * Ad state changes are reported through the same helper that receives onLoadSuccess.
   */
  override fun getPlacementInfo(): AdPlacementInfo = helper

  /**
   * Shows the app open ad on the given Activity.
   *
   * @param activity The Activity on which to display the app open ad.
   */
  override fun show(activity: Activity) {
    // Does nothing when no ad has loaded, since appOpenAd stays null until onAdLoaded.
    appOpenAd?.show(activity)
  }
}
