/*
 * Callback for the start, completion or failure of an ad, each passed the ad's event.
 */
package app.flow.callback;

import app.ads.error.AdError2;
import event.AdEvent;

public interface AdEventTarget {

    void onAdStart(AdEvent advertiser);

    void onAdComplete(AdEvent advertiser);

    void onAdError(AdEvent advertiser, AdError2 error);
}
