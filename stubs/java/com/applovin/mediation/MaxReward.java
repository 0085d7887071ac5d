// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// the reward handed to MaxRewardedAdListener.onUserRewarded (label "" and amount 0 are MAX's
// values when no reward is configured for the ad unit).
package com.applovin.mediation;

public class MaxReward {
    private final String label;
    private final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public int getAmount() {
        return amount;
    }
}
