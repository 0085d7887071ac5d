/*
 * Stores each referrer string the app-usage library reports into the owning NetRequestBuilder's
 * referrer field, replacing any earlier value.
 */
package app.network2;

import com.renrafen.lib.appusage.AppUseInfo;

public final class ReferrerTrackingListener implements AppUseInfo.ReferrerListener {
    public final NetRequestBuilder owner;

    public ReferrerTrackingListener(NetRequestBuilder netRequestBuilder) {
        this.owner = netRequestBuilder;
    }

    @Override // com.renrafen.lib.appusage.AppUseInfo.ReferrerListener
    public final void onReferrer(String referrer) {
        this.owner.referrer = referrer;
    }
}
