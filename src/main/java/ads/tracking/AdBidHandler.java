package ads.tracking;

import ad.error.AdErrorEvent;
import ad.interaction.AdInteractionListener;
import ad.state.AppState;
import ads.config.FallbackAdConfig;
import ads.request.AdRequestEvent;
import android.os.SystemClock;
import app.ads.error.AdError2;
import event.AdEvent;

/**
 * The bidding listener of a request's lifecycle chain (added when the initial config enables
 * bidding): keeps the request's {@link AdAnalytics}, which the request manager wires to itself, and
 * reports the request through it; load and show times of the served ad are kept there.
 */
public final class AdBidHandler implements AdInteractionListener {

    public final AdAnalytics analytics = new AdAnalytics();

    /** The app's version name the bid events report. */
    public static String getVersion() {
        return AppState.versionName();
    }

    /** The page on screen the bid events report. */
    public static String getCurrentPage() {
        return AppState.currentPage();
    }

    @Override
    public void onAdRequest(AdEvent ad) {
    }

    @Override
    public void onAdLoadSuccess(AdEvent ad) {
        analytics.ad = ad;
        analytics.loadTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdLoadFailure(AdEvent ad, AdError2 error) {
    }

    @Override
    public void onAdShow(AdEvent ad) {
        analytics.ad = ad;
        analytics.showTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdClick(AdEvent ad) {
    }

    @Override
    public void onAdClosed(AdEvent ad) {
    }

    @Override
    public void onUserEarnedReward(AdEvent ad) {
    }

    @Override
    public void onAdFailedToShow(AdEvent ad, AdError2 error) {
    }

    @Override
    public void onAdRequestSent(AdRequestEvent request, FallbackAdConfig config) {
    }

    /** The request is served: reported once through the analytics, which the manager wired. */
    @Override
    public void onAdRequested(AdRequestEvent request, FallbackAdConfig config) {
        if (analytics.manager != null && config != null) {
            AdAnalytics.reportAdRequest(analytics, config);
        }
    }

    @Override
    public void onAdDestroyed() {
    }

    @Override
    public void onAdError(AdErrorEvent error) {
    }

    @Override
    public void onAdCleared() {
    }
}
