/*
 * On a global config change, casts the new value to String and stores it as the owner's country.
 * The key and previous value are not read, and a non-String value throws ClassCastException.
 */
package app.network2;

import com.renrafen.lib.config.GlobalConfig;

public final class CountryConfigListener implements GlobalConfig.OnGlobalConfigChangeListener {
    public final NetRequestBuilder owner;

    public CountryConfigListener(NetRequestBuilder netRequestBuilder) {
        this.owner = netRequestBuilder;
    }

    @Override // com.renrafen.lib.config.GlobalConfig.OnGlobalConfigChangeListener
    public final void onChange(String key, Object prev, Object value) {
        String it = (String) value;
        NetRequestBuilder netRequestBuilder = this.owner;
        netRequestBuilder.country = it;
    }
}
