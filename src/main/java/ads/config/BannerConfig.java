/*
 * Banner placement config: the shared AdConfig fields plus a variant, with toBuilder turning a
 * config back into a BannerConfigBuilder for copying or editing.
 */
package ads.config;

public final class BannerConfig extends AdConfig {

    public final int variant;

    public BannerConfig(BannerConfigBuilder builder) {
        super(builder);
        this.variant = builder.variant;
    }

    public static BannerConfigBuilder toBuilder(AdConfig config) {
        final BannerConfigBuilder builder = new BannerConfigBuilder(config);
        if (config instanceof BannerConfig) {
            builder.variant = ((BannerConfig) config).variant;
        } else if (!(config instanceof FallbackAdConfig)) {
            throw new IllegalArgumentException(String.format("Don't support BaseAdConfig:%s", config));
        }
        return builder;
    }
}
