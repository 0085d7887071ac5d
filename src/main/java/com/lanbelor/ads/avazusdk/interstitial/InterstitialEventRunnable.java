/*
 * Executor task that calls one AdListener method chosen by eventType. It reads mAdListener when it
 * runs, so a listener set after posting still gets the call, and nothing happens while the
 * listener is null.
 */
package com.lanbelor.ads.avazusdk.interstitial;

public final class InterstitialEventRunnable implements Runnable {

    public final int eventType;

    public final InterstitialAd ad;

    public InterstitialEventRunnable(InterstitialAd ad, int eventType) {
        this.eventType = eventType;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Codes: 0 request, 1 load success, 2 click, 3 show. Any other value, including the 4 that
        // close posts, calls onAdClose.
        switch (eventType) {
            case 0: {
                if (ad.mAdListener != null) {
                    ad.mAdListener.onAdRequest(ad);
                }
                break;
            }
            case 1: {
                if (ad.mAdListener != null) {
                    ad.mAdListener.onAdLoadSuccess(ad);
                }
                break;
            }

            case 2: {
                if (ad.mAdListener != null) {
                    ad.mAdListener.onAdClicked(ad);
                }
                break;
            }

            case 3: {
                if (ad.mAdListener != null) {
                    ad.mAdListener.onAdShow(ad);
                }
                break;
            }
            default: {
                if (ad.mAdListener != null) {
                    ad.mAdListener.onAdClose(ad);
                }
            }
        }
    }
}
