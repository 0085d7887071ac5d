/*
 * Turns an AppLovin bid error message into a load failure on the controller's load listener.
 */
package ad.applovin

import app.ads.error.AdError2

class BidErrorReporter(val controller: AppLovinBidController) {

    fun reportLoadError(errMsg: String) {
        controller.loadListener.onAdLoadFailure(controller, AdError2.create(controller, errMsg))
    }
}
