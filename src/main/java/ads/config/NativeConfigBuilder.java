/*
 * Builder for NativeConfig; both constructors fix adType at 1, so a copied config of another kind
 * still becomes 1.
 */
package ads.config;

import ads.style.ViewBinder;

public final class NativeConfigBuilder extends AdConfigBuilder {

    public ViewBinder creative;

    public NativeConfigBuilder() {
        this.adType = 1;
    }

    public NativeConfigBuilder(AdConfig adConfig) {
        super(adConfig);
        this.adType = 1;
    }
}
