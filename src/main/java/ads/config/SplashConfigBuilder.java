/*
 * Builder for splash configs, made only by copying an existing config, with adType then forced to
 * 4.
 */
package ads.config;

public final class SplashConfigBuilder extends AdConfigBuilder {

    public SplashConfigBuilder(AdConfig adConfig) {
        super(adConfig);
        this.adType = 4;
    }
}
