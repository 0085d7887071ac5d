/*
 * Builder for BannerConfig; both constructors fix adType at 2, so a copy from any config gets 2.
 */
package ads.config;

public final class BannerConfigBuilder extends AdConfigBuilder {

    public int variant;

    public BannerConfigBuilder() {
        this.adType = 2;
    }

    public BannerConfigBuilder(AdConfig adConfig) {
        super(adConfig);
        this.adType = 2;
    }
}
