/*
 * Writes ad lifecycle callbacks to AdLog.debug under a tag naming the direction,
 * AdLifecycleLog:in: or AdLifecycleLog:out:. onAdRequest is logged only for IN, while the other
 * callbacks here log in both directions.
 */
package ads.tracking;

import com.lanbelor.ads.ad.listener.delegate.core.Action;
import com.lanbelor.ads.utils.AdLog;

import ads.common.AdChain;
import event.AdEvent;
import app.ads.error.AdError2;

public final class AdLogListener extends ActionListener {

    public final String tag;

    public AdLogListener(Action action) {
        super(action);
        this.tag = String.format("AdLifecycleLog:%s:", action == Action.IN ? "in" : "out");
    }

    @Override
    public void onAdChainRun(AdChain chain) {
        // No ad is involved, so the line ends with null.
        logEvent(null, "onAdChainBeginRun " + chain.getClass().getSimpleName());
    }

    @Override
    public void onAdRequest(final AdEvent ad) {
        if (action == Action.IN) {
            logEvent(ad, "onAdRequest");
        }
    }

    @Override
    public void onAdLoadSuccess(final AdEvent ad) {
        logEvent(ad, "onAdLoadSuccess");
    }

    @Override
    public void onAdLoadFailure(AdEvent ad, AdError2 error) {
        // Load failures show errorCode and errorMsg, while show failures use getMessage instead.
        logEvent(ad, String.format("onAdLoadFailure:%s,%s", error.errorCode, error.errorMsg));
    }

    @Override
    public void onAdShow(final AdEvent ad) {
        logEvent(ad, "onAdShow");
    }

    @Override
    public void onAdFailedToShow(AdEvent ad, AdError2 error) {
        logEvent(ad, String.format("onAdFailedToShow:%s", error.getMessage()));
    }

    @Override
    public void onUserEarnedReward(AdEvent ad) {
        logEvent(ad, "onUserEarnedReward");
    }

    @Override
    public void onAdClick(final AdEvent ad) {
        logEvent(ad, "onAdClick");
    }

    @Override
    public void onAdClosed(final AdEvent ad) {
        logEvent(ad, "onAdClosed");
    }

    /**
     * Line format is tag, then ==> and the info, then # and the ad's toString, e.g.
     * AdLifecycleLog:out: ==> onAdShow # followed by the ad.
     */
    public final void logEvent(AdEvent ad, String info) {
        AdLog.debug(String.format("%s ==> %s # %s", tag, info, ad));
    }
}
