// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served for the app's era and
// unable to run here: the load result of a full-screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
