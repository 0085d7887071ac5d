/*
 * Routes each full-screen ad event to one receiver, picked by the integer kind fixed at
 * construction. Kinds 0 to 2 reach an ad controller, either through a holder's target or owner
 * field or, for kind 1, as the target itself, and report to its eventListener with that controller
 * as argument. Clicks and impressions also go to its helper, and impressions are queued to
 * Analytics and passed to ImpressionTracker. Kinds 3 to 8 run the base callback first and then
 * call a no-argument method on the target's handler. A target whose type does not match its kind
 * ends in a ClassCastException.
 */
package ads.forward

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.ads.error.AdError2
import app.ads.open.AppOpenController
import app.ads.rewarded.RewardedAdController
import app.ads.rewarded.RewardedAdCallback as RewardedAdHolder
import app.context.ImpressionTracker
import admob.AdmobInterstitialListener as AdCallbackHolder
import ads.scar.rewarded.RewardedAdListener as AdListenerHolder
import ads.scar.ScarInterstitialListener
import ads.scar.ScarRewardedListener
import ads.scar.adapter.RewardedListener as ChatInitLambda
import ads.scar.adapter.InterstitialListener as ConvDatabaseHolder
import ads.forward.InterstitialLoadCallback as ChatMenuPopup
import ads.forward.AdmobInterstitialAd as FullScreenAd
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
     * Kinds 0 and 2 reach the ad through the holder, while for kind 1 the target is the ad; each
     * reports the click to eventListener, then to helper.onClick. Kinds 3 and 4 are not listed, so
     * they, like any value above 8, only run the base method and no handler sees the click.
     */
    override fun onAdClicked() {
        when (kind) {
            0 -> {
                val holder = target as ChatMenuPopup
                val ad = holder.target as FullScreenAd
                ad.eventListener.onAdClicked(ad)
                val trackedAd = holder.target as FullScreenAd
                trackedAd.helper.onClick(trackedAd)
            }
            // The cast in the first call smart-casts target, so the helper call after it needs no
            // second cast.
            1 -> { (target as AppOpenController).eventListener.onAdClicked(target); target.helper.onClick(target) }
            2 -> {
                val holder = target as RewardedAdHolder
                val ad = holder.owner as RewardedAdController
                ad.eventListener.onAdClicked(ad)
                val trackedAd = holder.owner as RewardedAdController
                trackedAd.helper.onClick(trackedAd)
            }
            // Kinds 5 to 8 call the base method before forwarding the click to the handler.
            5 -> { super.onAdClicked(); (target as ConvDatabaseHolder).handler.onAdClicked() }
            6 -> { super.onAdClicked(); (target as ChatInitLambda).handler.onAdClicked() }
            7 -> { super.onAdClicked(); (target as ScarInterstitialListener).handler.onAdClicked() }
            8 -> { super.onAdClicked(); (target as ScarRewardedListener).handler.onAdClicked() }
            else -> super.onAdClicked()
        }
    }

    /**
     * For kinds 0 to 2 only eventListener hears of the close, and helper is not told. The else
     * branch serves kind 8 and also any unlisted kind, which then fails the ScarRewardedListener
     * cast unless the target is of that type.
     */
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> ((target as ChatMenuPopup).target as FullScreenAd).let { it.eventListener.onAdClosed(it) }
            1 -> (target as AppOpenController).eventListener.onAdClosed(target)
            2 -> ((target as RewardedAdHolder).owner as RewardedAdController).let { it.eventListener.onAdClosed(it) }
            3 -> { super.onAdDismissedFullScreenContent(); (target as AdCallbackHolder).handler.onAdClosed() }
            4 -> { super.onAdDismissedFullScreenContent(); (target as AdListenerHolder).handler.onAdClosed() }
            5 -> { super.onAdDismissedFullScreenContent(); (target as ConvDatabaseHolder).handler.onAdClosed() }
            6 -> { super.onAdDismissedFullScreenContent(); (target as ChatInitLambda).handler.onAdClosed() }
            7 -> { super.onAdDismissedFullScreenContent(); (target as ScarInterstitialListener).handler.onAdClosed() }
            else -> { super.onAdDismissedFullScreenContent(); (target as ScarRewardedListener).handler.onAdClosed() }
        }
    }

    /**
     * Kinds 0 to 2 wrap the SDK error in an AdError2 that carries the controller, code and
     * message. Kinds 3 and up pass the code and adError.toString(), which is the whole string form
     * rather than only the message.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> ((target as ChatMenuPopup).target as FullScreenAd).let { it.eventListener.onAdFailed(it, AdError2(it, adError.code, adError.message)) }
            1 -> (target as AppOpenController).eventListener.onAdFailed(target, AdError2(target, adError.code, adError.message))
            2 -> ((target as RewardedAdHolder).owner as RewardedAdController).let { it.eventListener.onAdFailed(it, AdError2(it, adError.code, adError.message)) }
            3 -> { super.onAdFailedToShowFullScreenContent(adError); (target as AdCallbackHolder).handler.onAdFailedToShow(adError.code, adError.toString()) }
            4 -> { super.onAdFailedToShowFullScreenContent(adError); (target as AdListenerHolder).handler.onAdFailedToShow(adError.code, adError.toString()) }
            5 -> { super.onAdFailedToShowFullScreenContent(adError); (target as ConvDatabaseHolder).handler.onAdFailedToShow(adError.code, adError.toString()) }
            6 -> { super.onAdFailedToShowFullScreenContent(adError); (target as ChatInitLambda).handler.onAdFailedToShow(adError.code, adError.toString()) }
            7 -> { super.onAdFailedToShowFullScreenContent(adError); (target as ScarInterstitialListener).handler.onAdFailedToShow(adError.code, adError.toString()) }
            else -> { super.onAdFailedToShowFullScreenContent(adError); (target as ScarRewardedListener).handler.onAdFailedToShow(adError.code, adError.toString()) }
        }
    }

    /**
     * For kinds 0 to 2 the impression fans out in a fixed order: eventListener,
     * helper.onImpression, the Analytics queue, then ImpressionTracker revenue tracking. An
     * exception in an earlier step skips the later ones.
     */
    override fun onAdImpression() {
        when (kind) {
            0 -> {
                val holder = target as ChatMenuPopup
                val ad = holder.target as FullScreenAd
                ad.eventListener.onAdImpression(ad)
                // Reads holder.target again and casts it anew; the helper, analytics and revenue
                // calls all receive this object.
                val shownAd = holder.target as FullScreenAd
                shownAd.helper.onImpression(shownAd)
                Analytics.INSTANCE.enqueueEvent(shownAd)
                ImpressionTracker.trackAdRevenue(shownAd)
            }
            // Kind 1 runs the same four steps as kinds 0 and 2, with the target itself as the
            // controller.
            1 -> { (target as AppOpenController).eventListener.onAdImpression(target); target.helper.onImpression(target); Analytics.INSTANCE.enqueueEvent(target); ImpressionTracker.trackAdRevenue(target) }
            2 -> {
                val holder = target as RewardedAdHolder
                val ad = holder.owner as RewardedAdController
                ad.eventListener.onAdImpression(ad)
                val shownAd = holder.owner as RewardedAdController
                shownAd.helper.onImpression(shownAd)
                Analytics.INSTANCE.enqueueEvent(shownAd)
                ImpressionTracker.trackAdRevenue(shownAd)
            }
            // Unlike in onAdClicked, kinds 3 and 4 are forwarded to their handler here.
            3 -> { super.onAdImpression(); (target as AdCallbackHolder).handler.onAdImpression() }
            4 -> { super.onAdImpression(); (target as AdListenerHolder).handler.onAdImpression() }
            5 -> { super.onAdImpression(); (target as ConvDatabaseHolder).handler.onAdImpression() }
            6 -> { super.onAdImpression(); (target as ChatInitLambda).handler.onAdImpression() }
            7 -> { super.onAdImpression(); (target as ScarInterstitialListener).handler.onAdImpression() }
            else -> { super.onAdImpression(); (target as ScarRewardedListener).handler.onAdImpression() }
        }
    }

    /**
     * Only kinds 3 and up learn that the ad was shown, through handler.onAdOpened, and the base
     * call comes first.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0, 1, 2 -> { /* nothing is reported for these kinds */ }
            3 -> { super.onAdShowedFullScreenContent(); (target as AdCallbackHolder).handler.onAdOpened() }
            4 -> { super.onAdShowedFullScreenContent(); (target as AdListenerHolder).handler.onAdOpened() }
            5 -> { super.onAdShowedFullScreenContent(); (target as ConvDatabaseHolder).handler.onAdOpened() }
            6 -> { super.onAdShowedFullScreenContent(); (target as ChatInitLambda).handler.onAdOpened() }
            7 -> { super.onAdShowedFullScreenContent(); (target as ScarInterstitialListener).handler.onAdOpened() }
            else -> { super.onAdShowedFullScreenContent(); (target as ScarRewardedListener).handler.onAdOpened() }
        }
    }
}
