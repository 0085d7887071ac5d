// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), not served here: the interstitial
// listener as the merged code in ad/facebook/interstitial/FacebookInterstitialListener.kt uses it.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
