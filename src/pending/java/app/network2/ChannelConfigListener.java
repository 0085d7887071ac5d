/*
 * On a global config change, casts the new value to String and writes it to both the owner's
 * channel field and its requestParams.channel, keeping the two in step. The key and previous value
 * are ignored.
 */
package app.network2;

import com.renrafen.lib.config.GlobalConfig;

public final class ChannelConfigListener implements GlobalConfig.OnGlobalConfigChangeListener {
    public final NetRequestBuilder owner;

    public ChannelConfigListener(NetRequestBuilder netRequestBuilder) {
        this.owner = netRequestBuilder;
    }

    @Override // com.renrafen.lib.config.GlobalConfig.OnGlobalConfigChangeListener
    public final void onChange(String key, Object prev, Object value) {
        // A non-String value throws ClassCastException; null passes through and clears both
        // fields.
        String it = (String) value;
        NetRequestBuilder netRequestBuilder = this.owner;
        netRequestBuilder.channel = it;
        netRequestBuilder.requestParams.channel = it;
    }
}
