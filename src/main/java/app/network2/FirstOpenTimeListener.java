package app.network2;

import com.renrafen.lib.config.GlobalConfig;

/** Keeps the builder's first-open time in step with global config. */
public final class FirstOpenTimeListener implements GlobalConfig.OnGlobalConfigChangeListener {
    public final NetRequestBuilder owner;

    public FirstOpenTimeListener(NetRequestBuilder netRequestBuilder) {
        this.owner = netRequestBuilder;
    }

    @Override
    public final void onChange(String key, Object prev, Object value) {
        owner.setFirstOpenTime((String) value);
    }
}
