package adcore;

/**
 * The ad's status listener (an ad's {@code statusListener}): the network's click and impression of
 * a shown ad and the loaded ad, passed to the per-ad interaction callback of the owner controller (none: dropped).
 */
public final class AdStatusListener {

    public void onClick(AdControllerRegistry ad) {
        app.flow.callback.AdInteractionListener callback = ad.getEventListener();
        if (callback != null) {
            callback.onAdClicked(ad);
        }
    }

    public void onImpression(AdControllerRegistry ad) {
        app.flow.callback.AdInteractionListener callback = ad.getEventListener();
        if (callback != null) {
            callback.onAdImpression(ad);
        }
    }

    public void onLoaded(AdControllerRegistry ad) {
        app.flow.callback.AdInteractionListener callback = ad.getEventListener();
        if (callback != null) {
            callback.onAdReady(ad);
        }
    }
}
