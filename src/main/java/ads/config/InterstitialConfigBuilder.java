/*
 * Builder for interstitial configs; both constructors fix adType at 3, overriding what a copied
 * config had.
 */
package ads.config;

public final class InterstitialConfigBuilder extends AdConfigBuilder {

    public InterstitialConfigBuilder() {
        super();
        this.adType = 3;
    }

    public InterstitialConfigBuilder(AdConfig adConfig) {
        super(adConfig);
        this.adType = 3;
    }
}
