/*
 * Executor task with two roles chosen by eventType. Code 0 copies a loaded SimpleAdData into the
 * loader's extras and advances it with transition(2). Any other code treats target as the
 * NativeAdLoader and reports payload as an AdError to its listener. target and payload are typed
 * Object, so they must match eventType or the casts throw ClassCastException.
 */
package com.lanbelor.ads.avazusdk.nativeads;

import android.text.TextUtils;

import com.lanbelor.ads.avazusdk.base.AdError;
import com.lanbelor.ads.avazusdk.data.SimpleAdData;

public final class NativeAdEventRunnable implements Runnable {

    public final int eventType;

    public final Object target;

    public final Object payload;

    public NativeAdEventRunnable(int eventType, Object target, Object payload) {
        this.eventType = eventType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (eventType) {
            case 0: {
                NativeAdLoadCallback callback = (NativeAdLoadCallback) target;
                NativeAdLoader controller = callback.controller;
                SimpleAdData adData = (SimpleAdData) payload;
                // Prefer the large picture, fall back to the icon.
                String imageUrl = "";
                // Example: with no large picture and a non-empty icon, the icon URL fills both the
                // main image and the icon.
                if (!TextUtils.isEmpty(adData.getAdLargePic())) {
                    imageUrl = adData.getAdLargePic();
                } else if (!TextUtils.isEmpty(adData.getAdIcon())) {
                    imageUrl = adData.getAdIcon();
                }
                // All extras are written before transition(2), so whatever that transition
                // triggers sees complete data.
                controller.extras.mainImageUrl = imageUrl;
                controller.extras.iconUrl = adData.getAdIcon();
                controller.extras.title = adData.getAdTitle();
                controller.extras.body = adData.getAdDesc();
                controller.extras.callToAction = adData.getActionText();
                controller.extras.clickDestinationUrl = adData.getClickUrl();
                callback.controller.transition(2);
                break;
            }
            default: {
                // Here payload must be an AdError; no call is made while the listener is null.
                NativeAdLoader controller = (NativeAdLoader) target;
                if (controller.listener != null) {
                    controller.listener.onAdLoadFailure(controller.nativeAd, (AdError) payload);
                }
            }
        }
    }
}
