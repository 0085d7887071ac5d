/*
 * When the app-usage library delivers a referrer, writes that string onto the owner
 * NetRequestBuilder, overwriting its previous referrer.
 */
package app.network2;

import com.renrafen.lib.appusage.AppUseInfo;

public final class ReferrerUpdateListener implements AppUseInfo.ReferrerListener {
    public final NetRequestBuilder owner;

    public ReferrerUpdateListener(NetRequestBuilder netRequestBuilder) {
        this.owner = netRequestBuilder;
    }

    @Override // com.renrafen.lib.appusage.AppUseInfo.ReferrerListener
    public final void onReferrer(String referrer) {
        this.owner.referrer = referrer;
    }
}
