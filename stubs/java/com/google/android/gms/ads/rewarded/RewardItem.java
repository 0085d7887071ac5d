// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served for the app's era and
// unable to run here: the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
