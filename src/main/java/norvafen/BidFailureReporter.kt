/*
 * Turns an error message into a load-failure callback on the wrapped NorvaFenAd.
 */
package norvafen

import app.ads.error.AdError2

class BidFailureReporter(val ad: NorvaFenAd) {

    fun reportError(errMsg: String) {
        ad.loadListener.onAdLoadFailure(ad, AdError2.create(ad, errMsg))
    }

}
