package adevent;

/**
 * A loaded ad that a placeholder controller delegates its content to (splash and rewarded
 * placeholders of the parallel loader).
 */
public interface AdDelegate extends AdInstance {

    /** The ad's body text. */
    String getBody();

    /** The placeholder's variant (the config's variant). */
    int getVariant();

    /** The reward a rewarded ad grants (a reward.RewardInfo); null when there is none. */
    Object getRewardInfo();
}
