package com.lanbelor.ads.avazusdk.base;

/**
 * Callbacks of a Landavik ad, delivered on the SDK executor.
 */
public interface AdListener {

    void onAdRequest(Ad ad);

    void onAdLoadSuccess(Ad ad);

    void onAdLoadFailure(Ad ad, AdError error);

    void onAdClicked(Ad ad);

    void onAdShow(Ad ad);

    void onAdClose(Ad ad);
}
