package ads.forward

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.ads.error.AdError2
import app.ads.open.AppOpenController
import app.ads.rewarded.RewardedAdController
import app.ads.rewarded.RewardedAdHolder
import app.context.ImpressionTracker
import ads.legacy.AdCallbackHolder
import ads.legacy.AdListenerHolder
import ads.scar.ScarInterstitialListener
import ads.scar.ScarRewardedListener
import ads.wrappers.ChatInitLambda
import ads.wrappers.ConvDatabaseHolder
import events.Analytics

/**
 * FullScreenContentCallback that forwards each event to [target];
 * [kind] selects which type the target is and how it is notified.
 */
class ForwardingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : FullScreenContentCallback() {

    /**
     * Kinds 3 and 4 have no case here and reach else, which only calls super, so their listeners
     * are never told of a click. Kind 8 needs its own case because else does not forward.
     */
    override fun onAdClicked() {
        when (kind) {
            0 -> {
                // holder.ad is read again for the helper call, so the helper sees whatever ad the
                // holder holds at that moment. The listener is notified before the helper records
                // the click.
                val holder = target as ChatMenuPopup
                val ad = holder.ad as FullScreenAd
                ad.eventListener.onAdClicked(ad)
                val trackedAd = holder.ad as FullScreenAd
                trackedAd.helper.onClick(trackedAd)
            }
            // After the cast, target is smart-cast to AppOpenController, so target.helper and the
            // listener argument need no second cast.
            1 -> { (target as AppOpenController).eventListener.onAdClicked(target); target.helper.onClick(target) }
            2 -> {
                val holder = target as RewardedAdHolder
                val ad = holder.ad as RewardedAdController
                ad.eventListener.onAdClicked(ad)
                val trackedAd = holder.ad as RewardedAdController
                trackedAd.helper.onClick(trackedAd)
            }
            5 -> { super.onAdClicked(); (target as ConvDatabaseHolder).listener.onAdClicked() }
            6 -> { super.onAdClicked(); (target as ChatInitLambda).listener.onAdClicked() }
            7 -> { super.onAdClicked(); (target as ScarInterstitialListener).listener.onAdClicked() }
            8 -> { super.onAdClicked(); (target as ScarRewardedListener).listener.onAdClicked() }
            else -> super.onAdClicked()
        }
    }

    /**
     * Unlike onAdClicked, the else branch here casts target to ScarRewardedListener, so every kind
     * from 8 up takes that path. A target of any other type throws ClassCastException.
     */
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> ((target as ChatMenuPopup).ad as FullScreenAd).let { it.eventListener.onAdDismissed(it) }
            1 -> (target as AppOpenController).eventListener.onAdDismissed(target)
            2 -> ((target as RewardedAdHolder).ad as RewardedAdController).let { it.eventListener.onAdDismissed(it) }
            // Legacy kinds 3 and up call super first, then the listener. Kinds 0–2 never call
            // super.
            3 -> { super.onAdDismissedFullScreenContent(); (target as AdCallbackHolder).listener.onAdClosed() }
            4 -> { super.onAdDismissedFullScreenContent(); (target as AdListenerHolder).listener.onAdClosed() }
            5 -> { super.onAdDismissedFullScreenContent(); (target as ConvDatabaseHolder).listener.onAdClosed() }
            6 -> { super.onAdDismissedFullScreenContent(); (target as ChatInitLambda).listener.onAdClosed() }
            7 -> { super.onAdDismissedFullScreenContent(); (target as ScarInterstitialListener).listener.onAdClosed() }
            else -> { super.onAdDismissedFullScreenContent(); (target as ScarRewardedListener).listener.onAdClosed() }
        }
    }

    /**
     * Kinds 0–2 wrap the SDK error in AdError2 with its code and message and send it to the ad's
     * own event listener. Kinds 3 and up pass the code plus adError.toString(), so they get the
     * full text rather than just the message.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> ((target as ChatMenuPopup).ad as FullScreenAd).let { it.eventListener.onAdShowFailed(it, AdError2(it, adError.code, adError.message)) }
            1 -> (target as AppOpenController).eventListener.onAdShowFailed(target, AdError2(target, adError.code, adError.message))
            2 -> ((target as RewardedAdHolder).ad as RewardedAdController).let { it.eventListener.onAdShowFailed(it, AdError2(it, adError.code, adError.message)) }
            3 -> { super.onAdFailedToShowFullScreenContent(adError); (target as AdCallbackHolder).listener.onAdFailedToShow(adError.code, adError.toString()) }
            4 -> { super.onAdFailedToShowFullScreenContent(adError); (target as AdListenerHolder).listener.onAdFailedToShow(adError.code, adError.toString()) }
            5 -> { super.onAdFailedToShowFullScreenContent(adError); (target as ConvDatabaseHolder).listener.onAdFailedToShow(adError.code, adError.toString()) }
            6 -> { super.onAdFailedToShowFullScreenContent(adError); (target as ChatInitLambda).listener.onAdFailedToShow(adError.code, adError.toString()) }
            7 -> { super.onAdFailedToShowFullScreenContent(adError); (target as ScarInterstitialListener).listener.onAdFailedToShow(adError.code, adError.toString()) }
            else -> { super.onAdFailedToShowFullScreenContent(adError); (target as ScarRewardedListener).listener.onAdFailedToShow(adError.code, adError.toString()) }
        }
    }

    /**
     * For kinds 0–2 the order is: event listener, then helper, then Analytics, then
     * ImpressionTracker. Kinds 3 and up only notify their listener and are not logged to Analytics
     * or ImpressionTracker.
     */
    override fun onAdImpression() {
        when (kind) {
            0 -> {
                val holder = target as ChatMenuPopup
                val ad = holder.ad as FullScreenAd
                ad.eventListener.onAdImpression(ad)
                val shownAd = holder.ad as FullScreenAd
                shownAd.helper.onImpression(shownAd)
                Analytics.instance.logImpression(shownAd)
                ImpressionTracker.recordImpression(shownAd)
            }
            1 -> { (target as AppOpenController).eventListener.onAdImpression(target); target.helper.onImpression(target); Analytics.instance.logImpression(target); ImpressionTracker.recordImpression(target) }
            2 -> {
                val holder = target as RewardedAdHolder
                val ad = holder.ad as RewardedAdController
                ad.eventListener.onAdImpression(ad)
                val shownAd = holder.ad as RewardedAdController
                shownAd.helper.onImpression(shownAd)
                Analytics.instance.logImpression(shownAd)
                ImpressionTracker.recordImpression(shownAd)
            }
            3 -> { super.onAdImpression(); (target as AdCallbackHolder).listener.onAdImpression() }
            4 -> { super.onAdImpression(); (target as AdListenerHolder).listener.onAdImpression() }
            5 -> { super.onAdImpression(); (target as ConvDatabaseHolder).listener.onAdImpression() }
            6 -> { super.onAdImpression(); (target as ChatInitLambda).listener.onAdImpression() }
            7 -> { super.onAdImpression(); (target as ScarInterstitialListener).listener.onAdImpression() }
            else -> { super.onAdImpression(); (target as ScarRewardedListener).listener.onAdImpression() }
        }
    }

    /**
     * The kinds 0–2 event listeners expose no "opened" callback here, so showing is not reported
     * for them. Only kinds 3 and up get onAdOpened.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0, 1, 2 -> { /* nothing is reported for these kinds */ }
            3 -> { super.onAdShowedFullScreenContent(); (target as AdCallbackHolder).listener.onAdOpened() }
            4 -> { super.onAdShowedFullScreenContent(); (target as AdListenerHolder).listener.onAdOpened() }
            5 -> { super.onAdShowedFullScreenContent(); (target as ConvDatabaseHolder).listener.onAdOpened() }
            6 -> { super.onAdShowedFullScreenContent(); (target as ChatInitLambda).listener.onAdOpened() }
            7 -> { super.onAdShowedFullScreenContent(); (target as ScarInterstitialListener).listener.onAdOpened() }
            else -> { super.onAdShowedFullScreenContent(); (target as ScarRewardedListener).listener.onAdOpened() }
        }
    }
}
