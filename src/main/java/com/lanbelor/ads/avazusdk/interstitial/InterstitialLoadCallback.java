/*
 * Handles the config response for an interstitial load. Every failure path (transport failure, an
 * unsuccessful response, missing ad data or an empty title) reports an AdError with code -1 and
 * then requests state 4. That state is terminal, so the ad cannot be loaded again. A valid
 * response moves the ad to state 2 and then hands over the data.
 */
package com.lanbelor.ads.avazusdk.interstitial;

import android.text.TextUtils;

import com.lanbelor.ads.avazusdk.base.AdError;
import com.lanbelor.ads.avazusdk.data.ResponseData;
import com.lanbelor.ads.avazusdk.data.SimpleAdData;

import app.ads.ResponseCallback;

public final class InterstitialLoadCallback implements ResponseCallback {

    public final InterstitialAdController controller;

    public InterstitialLoadCallback(InterstitialAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onFailure(String reason) {
        controller.ad.dispatchOnAdLoadFailure(new AdError(-1, reason));
        // The error is posted first, then the ad is destroyed, which also unregisters its
        // receiver.
        controller.ad.attemptStateTransition(4);
    }

    @Override
    public final void onResponse(ResponseData response) {
        if (!response.isSuccess()) {
            controller.ad.dispatchOnAdLoadFailure(new AdError(-1, response.getMessage()));
            controller.ad.attemptStateTransition(4);
            return;
        }
        if (response.getAdData() == null) {
            controller.ad.dispatchOnAdLoadFailure(new AdError(-1, "ad data is null"));
            controller.ad.attemptStateTransition(4);
            return;
        }
        final SimpleAdData adData = response.getAdData().toSimpleInterstitialAdData();
        // A response with ad data but no title is treated as a failure.
        if(TextUtils.isEmpty(adData.getAdTitle())){
            controller.ad.dispatchOnAdLoadFailure(new AdError(-1, "ad no title"));
            controller.ad.attemptStateTransition(4);
            return;
        }
        // Moves the ad to state 2 only if it is still loading, then stores the data and posts the
        // success event.
        controller.ad.attemptStateTransition(2);
        controller.ad.dispatchOnAdLoadSuccess(adData);
    }
}
