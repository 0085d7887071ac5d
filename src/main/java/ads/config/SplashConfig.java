/*
 * Splash placement config holding only the shared AdConfig fields.
 */
package ads.config;

public final class SplashConfig extends AdConfig {

    public SplashConfig(SplashConfigBuilder builder) {
        super(builder);
    }
}
