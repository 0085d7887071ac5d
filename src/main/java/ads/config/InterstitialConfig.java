/*
 * Interstitial placement config holding only the shared AdConfig fields.
 */
package ads.config;

public final class InterstitialConfig extends AdConfig {

    public InterstitialConfig(InterstitialConfigBuilder builder) {
        super(builder);
    }
}
