package ads.loader

import adcore.AdControllerRegistry
import controller.AdController2
import controller.ChainedAdController

/**
 * The last step of an ad's initAd: the new ad is handed to the controller that created it
 * ([ChainedAdController.handleController]), so the controller knows the ad it will load and
 * report. A source that is not a chained controller keeps no ads.
 */
object AdInitializer {

    @JvmStatic
    fun register(source: AdController2?, ad: AdControllerRegistry) {
        (source as? ChainedAdController)?.handleController(ad)
    }

    /** The same as [register], under the name the AdMob interstitial calls. */
    @JvmStatic
    fun init(source: AdController2?, ad: AdControllerRegistry) = register(source, ad)

    /** The same as [register], under the name the banner calls. */
    @JvmStatic
    fun initialize(source: AdController2?, ad: AdControllerRegistry) = register(source, ad)
}
