/*
 * Runs one dispatcher callback on the main thread for AdEventDispatcher, which creates these
 * tasks. The integer kind picks the callback: 0 is load success, 1 is reward, 2 is closed, 3 is
 * show, and any other value is click. Load success and show are guarded by the dispatcher's
 * completed and closed flags, so each reaches its receiver at most once per dispatcher. Reward,
 * closed and click are forwarded every time they run.
 */
package ad.delegate;

import event.AdEvent;
import ad.listener.BannerAdController;
import ad.listener.InterstitialAdController;
import ad.listener.SplashAdController;
import adcore.AdConfig;
import ads.util.AdUtils;

public final class AdDispatchTask implements Runnable {
    public final int kind;
    public final AdEventDispatcher dispatcher;
    public final AdEvent ad;

    public AdDispatchTask(AdEventDispatcher adEventDispatcher, AdEvent adEvent, int kind) {
        this.kind = kind;
        this.dispatcher = adEventDispatcher;
        this.ad = adEvent;
    }

    @Override
    public final void run() {
        // The dispatcher passes 0 from onAdLoadSuccess, 1 from onUserEarnedReward, 2 from
        // onAdClosed, 3 from onAdShow and 4 from onAdClick, so click arrives through the default
        // branch.
        switch (this.kind) {
            case 0: {
                AdEventDispatcher adEventDispatcher = this.dispatcher;
                AdEvent adEvent = this.ad;
                // AdResultTask's load-failure path sets the same completed flag, so whichever of
                // success or failure runs first is delivered and the other is dropped. Success
                // goes to target, not listener.
                if (!adEventDispatcher.completed) {
                    adEventDispatcher.completed = true;
                    adEventDispatcher.target.onAdLoadSuccess(adEvent);
                }
                return;
            }
            case 1: {
                this.dispatcher.listener.onUserEarnedReward(this.ad);
                return;
            }
            case 2: {
                this.dispatcher.listener.onAdClosed(this.ad);
                return;
            }
            case 3: {
                AdEventDispatcher adEventDispatcher = this.dispatcher;
                AdEvent adEvent = this.ad;
                // Once a show has been forwarded, closed stays true and later shows are ignored.
                if (adEventDispatcher.closed) return;
                // The ad must be an AdConfig or this cast throws. When its placementId does not
                // pass AdUtils.isValid, the show is forwarded at once without any format check.
                if (!AdUtils.isValid(((AdConfig)adEvent).placementId)) {
                    adEventDispatcher.closed = true;
                    adEventDispatcher.listener.onAdShow(adEvent);
                    return;
                }
                boolean knownFormat = false;
                if (adEvent instanceof SplashAdController) {
                    knownFormat = true;
                } else if (adEvent instanceof BannerAdController) {
                    knownFormat = true;
                } else if (adEvent instanceof InterstitialAdController) {
                    knownFormat = true;
                }
                // With a valid placement, only splash, banner and interstitial controllers pass.
                // For any other type nothing is sent and closed stays false, so a later show can
                // still go out.
                if (!knownFormat) return;
                adEventDispatcher.closed = true;
                adEventDispatcher.listener.onAdShow(adEvent);
                return;
            }
            default: {
                this.dispatcher.listener.onAdClick(this.ad);
                return;
            }
        }
    }
}
