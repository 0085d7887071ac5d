// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here.
// The callers only use this type in casts (the calls next to them go to R8-synthetic SDK
// accessors, which are not library API), so it had no members;
// userRewardVerified is the one AppLovinIncentivizedInterstitial's stand-in reports (incentivized/AppLovinAdRewardedAdapter.kt).
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
    /** Called by the AppLovinIncentivizedInterstitial stand-in when the shown ad's reward is granted. */
    void userRewardVerified(AppLovinAd ad, java.util.Map<String, String> response);

    /** Called when the reward validation request for ad fails with errorCode (posted by m_2.s). */
    default void validationRequestFailed(AppLovinAd ad, int errorCode) {
    }
}
