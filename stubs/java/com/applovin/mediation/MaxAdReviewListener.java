// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here.
// The callers only use this type in a cast (the call next to it goes to an R8-synthetic SDK
// accessor, which is not library API), so it has no members here.
package com.applovin.mediation;

public interface MaxAdReviewListener {
    /** The creative id of ad is known (used by androidx/room/e_2.kt's review branch). */
    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}
