package app.flow.callback;

import ads.config.FallbackAdConfig;
import app.ads.error.AdError2;
import event.AdEvent;
import listener.AdListener;
import ads.request.AdRequestEvent;

public interface AdInteractionListener extends AdListener, AdEventTarget {

    void onAdReady(AdEvent advertiser);

    void onAdShowError(AdRequestEvent adRequest, FallbackAdConfig adData);

    void onAdImpression(AdEvent advertiser);

    void onAdClicked(AdEvent advertiser);

    void onAdClosed(AdEvent advertiser);

    void onAdRelease();

    void onAdFailed(AdEvent advertiser, AdError2 error);

    void onAdLoadError(AdRequestEvent adRequest, FallbackAdConfig adData);

    void onAdDestroy();
}
