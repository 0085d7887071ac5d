package ads.meta;

import android.app.Activity;

/** A full-screen ad (interstitial or rewarded) that shows over an activity. */
public interface FullScreenAd {
    void show(Activity activity);
}
