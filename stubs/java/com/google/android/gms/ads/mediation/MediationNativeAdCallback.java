// Stand-in for Google Mobile Ads' class MediationNativeAdCallback (play-services-ads, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.ads.mediation;

/** Events a mediated native ad reports to the Mobile Ads SDK. */
public interface MediationNativeAdCallback {
    void onVideoComplete();
}
