package adlistener;

import app.ads.error.AdError2;
import event.AdEvent;

/**
 * Listener of a loader that races one request across several candidate ads
 * (ad.listener.BaseAdLoader): an ad came from the SDK cache, the loader's best ad is ready, or a
 * candidate (or, with a null-target error, the whole request) failed.
 */
public interface AdEventTarget {

    void onCacheReady(AdEvent ad);

    void onAdReady(AdEvent ad);

    void onResponse(AdEvent ad, AdError2 error);
}
