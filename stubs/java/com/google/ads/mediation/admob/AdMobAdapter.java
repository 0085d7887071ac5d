// Stand-in for the AdMob adapter class of Google Mobile Ads (com.google.android.gms:play-services-ads), not
// served for the app's era: only used as the key of AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
