/*
 * Validates the config response for a native ad. Every failure goes to controller.notifyError with
 * code -1. Valid data with a non-empty title is posted to the executor as a NativeAdEventRunnable
 * with code 0, which fills the extras there. Unlike the interstitial callback, nothing here
 * destroys the ad.
 */
package com.lanbelor.ads.avazusdk.nativeads;

import android.text.TextUtils;

import com.lanbelor.ads.avazusdk.base.AdError;
import com.lanbelor.ads.avazusdk.data.ResponseData;
import com.lanbelor.ads.avazusdk.data.SimpleAdData;

import landavik.click.AdExecutors;
import app.ads.ResponseCallback;

public final class NativeAdLoadCallback implements ResponseCallback {

    public final NativeAdLoader controller;

    public NativeAdLoadCallback(NativeAdLoader controller) {
        this.controller = controller;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onFailure(String reason) {
        controller.notifyError(new AdError(-1, reason));
    }

    @Override
    public final void onResponse(ResponseData response) {
        if (!response.isSuccess()) {
            controller.notifyError(new AdError(-1, response.getMessage()));
            return;
        }
        if (response.getAdData() == null) {
            controller.notifyError(new AdError(-1, "ad data is null"));
            return;
        }
        // Uses the native conversion, not the interstitial one.
        SimpleAdData adData = response.getAdData().toSimpleNativeAdData();
        if(TextUtils.isEmpty(adData.getAdTitle())){
            controller.notifyError(new AdError(-1, "ad no title"));
            return;
        }
        // Passes this callback as the target, so the runnable reaches the loader through
        // callback.controller.
        AdExecutors.executor.execute(
            new NativeAdEventRunnable(0, this, adData));
    }
}
