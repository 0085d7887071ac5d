/*
 * Native placement config: the shared AdConfig fields plus a ViewBinder creative, with toBuilder
 * turning a config back into a NativeConfigBuilder.
 */
package ads.config;

import ads.style.ViewBinder;

public final class NativeConfig extends AdConfig {

    public final ViewBinder creative;

    public NativeConfig(NativeConfigBuilder builder) {
        super(builder);
        this.creative = builder.creative;
    }

    public static NativeConfigBuilder toBuilder(AdConfig config) {
        final NativeConfigBuilder builder = new NativeConfigBuilder(config);
        if (config instanceof NativeConfig) {
            builder.creative = ((NativeConfig) config).creative;
        } else if (!(config instanceof FallbackAdConfig)) {
            throw new IllegalArgumentException(String.format("Don't support BaseAdConfig:%s", config));
        }
        return builder;
    }
}
