package app.flow.callback;

import error.AdError;
import event.AdEvent;

public interface AdEventTarget {

    void onAdStart(AdEvent advertiser);

    void onAdComplete(AdEvent advertiser);

    void onAdError(AdEvent advertiser, AdError error);
}
