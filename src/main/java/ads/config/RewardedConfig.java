/*
 * Rewarded placement config: the shared AdConfig fields plus a variant taken from a
 * RewardedConfigBuilder.
 */
package ads.config;

public final class RewardedConfig extends AdConfig {

    public final int variant;

    public RewardedConfig(RewardedConfigBuilder builder) {
        super(builder);
        this.variant = builder.variant;
    }
}
