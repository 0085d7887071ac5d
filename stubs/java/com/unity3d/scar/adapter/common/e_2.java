// Stand-in for Unity Ads' internal class e_2 (obfuscated in the SDK, not served here): only the members the merged code in ads/scar/ScarBannerListener.java, ads/scar/adapter/BannerListener.java, ads/listener/AdEventForwarder.java uses.
package com.unity3d.scar.adapter.common;

/** The receiver of a SCAR banner's events (ScarBannerAdHandler). */
public interface e_2 {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();
}
