// Stand-in for the AppLovin SDK's internal class m_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt, androidx/profileinstaller/a.kt (A, s) and com/applovin/impl/sdk/a/h_2.java uses (more of its posted callbacks are called there: add them beside these).
package com.applovin.impl.sdk.utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;

/** The SDK's listener helpers: each posts one listener callback. */
public class m_2 {
    /** The posted creative-id callback. */
    public static void z(MaxAdReviewListener listener, String creativeId, MaxAd ad) {
        listener.onCreativeIdGenerated(creativeId, ad);
    }

    /** The posted postback failure for url with errorCode. */
    public static void A(AppLovinPostbackListener listener, String url, int errorCode) {
        listener.onPostbackFailure(url, errorCode);
    }

    /** The posted reward-validation failure for ad with errorCode. */
    public static void s(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, int errorCode) {
        listener.validationRequestFailed(ad, errorCode);
    }

    /** The posted postback success for url. */
    public static void N(AppLovinPostbackListener listener, String url) {
        listener.onPostbackSuccess(url);
    }
}
