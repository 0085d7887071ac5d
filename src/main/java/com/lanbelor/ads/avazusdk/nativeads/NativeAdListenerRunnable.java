/*
 * Executor task that calls one AdListener method on the loader's listener, chosen by eventType.
 * The listener is read at run time and skipped when null.
 */
package com.lanbelor.ads.avazusdk.nativeads;

public final class NativeAdListenerRunnable implements Runnable {

    public final int eventType;

    public final NativeAdLoader controller;

    public NativeAdListenerRunnable(NativeAdLoader controller,
        int eventType) {
        this.eventType = eventType;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Codes: 0 request, 1 load success; every other value, including the 2 that clicks post,
        // calls onAdClicked.
        switch (eventType) {
            case 0: {
                if (controller.listener != null) {
                    controller.listener.onAdRequest(controller.nativeAd);
                }
                break;
            }
            case 1: {
                if (controller.listener != null) {
                    controller.listener.onAdLoadSuccess(controller.nativeAd);
                }
                break;
            }
            default: {
                if (controller.listener != null) {
                    controller.listener.onAdClicked(controller.nativeAd);
                }
                break;
            }
        }
    }
}
