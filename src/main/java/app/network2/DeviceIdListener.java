package app.network2;

import com.renrafen.lib.config.GlobalConfig;

/** Keeps the builder's device id, and the user agent source's copy of it, in step with global config. */
public final class DeviceIdListener implements GlobalConfig.OnGlobalConfigChangeListener {
    public final NetRequestBuilder owner;

    public DeviceIdListener(NetRequestBuilder netRequestBuilder) {
        this.owner = netRequestBuilder;
    }

    @Override
    public final void onChange(String key, Object prev, Object value) {
        String it = (String) value;
        owner.setDeviceId(it);
        owner.getBillingClient().b = it;
    }
}
