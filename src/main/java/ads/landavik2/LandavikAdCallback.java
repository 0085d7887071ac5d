/*
 * Bridges view-tracker events from a Landavik native ad back to its owning ad. Only a click is
 * forwarded, to the host's action listener with the host itself. Shown, hidden and attach events
 * are ignored, and recycling is always declined.
 */
package ads.landavik2;

import android.view.View;

import ads.event.AdEventListener;

public final class LandavikAdCallback implements AdEventListener {
    public final LandavikNativeAd host;

    public LandavikAdCallback(LandavikNativeAd landavikNativeAd) {
        this.host = landavikNativeAd;
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void notifyClicked() {
        this.host.adActionListener.onClicked(this.host);
    }

    @Override
    public final void onAdHidden() {
    }

    @Override
    public final void onViewAttached(View view) {
    }

    @Override
    public final boolean shouldRecycle() {
        return false;
    }
}
