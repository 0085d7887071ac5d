/*
 * Builder for RewardedConfig; its one constructor starts empty with adType 5.
 */
package ads.config;

public final class RewardedConfigBuilder extends AdConfigBuilder {

    public int variant;

    public RewardedConfigBuilder() {
        this.adType = 5;
    }
}
