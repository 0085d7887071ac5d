package ad.applovin

import androidx.room.e_2

/**
 * The AppLovin bid request of one [AppLovinBidController], run by the platform's shared bid
 * notifier: kind 0 requests a bid for the controller's placement and reports a failed bid through
 * [reporter]. The request itself is the AppLovin bid branch of [e_2] (its default kind).
 */
class AppLovinBidAction(
    val reporter: BidErrorReporter,
    val controller: AppLovinBidController,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            else -> e_2(controller, controller.placementId, APPLOVIN_BID_KIND, reporter).run()
        }
    }

    private companion object {
        /** Any kind [e_2] does not name runs its AppLovin bid branch. */
        const val APPLOVIN_BID_KIND = 29
    }
}
