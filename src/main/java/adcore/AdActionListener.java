package adcore;

import com.lanbelor.ads.utils.AdLog;

/**
 * The ad's action listener (an ad's {@code adActionListener}): the user's actions on a shown ad
 * (click, the overlay the ad opens, close), passed to the per-ad interaction callback of the owner
 * controller (none: dropped). The callback has no "opened" event, so an opened overlay is logged.
 */
public final class AdActionListener {

    public void onClicked(AdControllerRegistry ad) {
        app.flow.callback.AdInteractionListener callback = ad.getEventListener();
        if (callback != null) {
            callback.onAdClicked(ad);
        }
    }

    public void onOpened(AdControllerRegistry ad) {
        AdLog.logDebug("ad opened: " + ad.adUnitId);
    }

    public void onClosed(AdControllerRegistry ad) {
        app.flow.callback.AdInteractionListener callback = ad.getEventListener();
        if (callback != null) {
            callback.onAdClosed(ad);
        }
    }
}
