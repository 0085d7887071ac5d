package ad.interaction;

import app.ads.error.AdError2;
import event.AdEvent;

/**
 * Load listener of one ad step: told when the ad is requested, when it loaded and when it failed.
 */
public interface AdEventTarget {

    void onAdRequest(AdEvent ad);

    void onAdLoadSuccess(AdEvent ad);

    void onAdLoadFailure(AdEvent ad, AdError2 error);
}
