/*
 * Groups the context, the ad and its load callback for the config request. An Activity context is
 * swapped for its application context, so the request does not hold on to the activity.
 */
package com.lanbelor.ads.avazusdk.interstitial;

import android.app.Activity;
import android.content.Context;

public final class InterstitialAdController {

    public final Context context;

    public final InterstitialLoadCallback adLoadCallback;

    public final InterstitialAd ad;

    public InterstitialAdController(Context context, InterstitialAd ad) {
        this.context =
            context instanceof Activity ? context.getApplicationContext() : context;
        adLoadCallback = new InterstitialLoadCallback(this);
        this.ad = ad;
    }
}
