package rewardad;

import reward.RewardInfo;

/** A loaded rewarded ad that tells the reward it grants. */
public interface RewardedAdapter {

    RewardInfo getRewardInfo();
}
