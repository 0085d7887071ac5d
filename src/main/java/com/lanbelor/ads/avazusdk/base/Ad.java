package com.lanbelor.ads.avazusdk.base;

/**
 * A Landavik ad unit (interstitial, native or banner view): identified by app id and placement id,
 * loaded with {@link #loadAd()}, reporting to one {@link AdListener}.
 */
public interface Ad {

    String getAppId();

    String getPlacementId();

    void loadAd();

    void destroy();

    void setAdListener(AdListener listener);
}
