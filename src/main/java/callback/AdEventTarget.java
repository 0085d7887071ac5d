package callback;

import app.ads.error.AdError2;
import event.AdEvent;

/**
 * Receives the load progress of one ad of an {@link loader.AdSession}: started, finished, or
 * failed with an error.
 */
public interface AdEventTarget {

    void onStart(AdEvent event);

    void onFinish(AdEvent event);

    void onError(AdEvent event, AdError2 error);
}
