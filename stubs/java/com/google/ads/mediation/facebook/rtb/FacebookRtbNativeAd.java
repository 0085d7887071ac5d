// Stand-in for the Meta mediation adapter's class FacebookRtbNativeAd (com.google.ads.mediation:facebook, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.ads.mediation.facebook.rtb;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

/** A bidding native ad of the adapter; v is the callback it reports to (null until the ad loaded). */
public class FacebookRtbNativeAd {
    public MediationNativeAdCallback v;
}
