/*
 * An AdConfig built from an InterstitialConfigBuilder that adds no fields.
 */
package ads.config;

public final class FallbackAdConfig extends AdConfig {

    public FallbackAdConfig(InterstitialConfigBuilder builder) {
        super(builder);
    }
}
