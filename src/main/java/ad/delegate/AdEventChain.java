/*
 * Wraps a ListenerProxy so each load-lifecycle event passes through the before listeners (a
 * tracker and a log listener), then the proxy, then the after listeners (a second tracker). On
 * load success it also records the highest eCPM seen into BiddingPriceRecorder's shared map, keyed
 * both by ad unit and by type group. When either value rises, it schedules message 1 on the
 * recorder's handler. Only request, load success and load failure are handled here.
 */
package ad.delegate;

import android.os.Handler;
import android.os.Message;

import com.lanbelor.ads.ad.listener.delegate.core.Action;
import com.lanbelor.ads.bidding.BiddingPriceRecorder;

import event.AdEvent;
import ad.interaction.AdEventTarget;
import ad.interaction.AdInteractionListener;
import ad.listener.InterstitialAdController;
import adcore.AdConfig;
import ads.model.AdTypeNames;
import ads.tracking.AdEventTracker;
import ads.tracking.AdLogListener;
import app.ads.error.AdError2;
import loader.ListenerProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdEventChain implements AdEventTarget {

    /**
     * The proxy hears onStart for a request, onFinish for a load success and onError for a
     * failure, always between the two listener lists.
     */
    public final ListenerProxy target;

    public final ArrayList<AdInteractionListener> beforeListeners =
            new ArrayList<AdInteractionListener>();

    public final ArrayList<AdInteractionListener> afterListeners =
            new ArrayList<AdInteractionListener>();

    /**
     * Both trackers use Action.IN. The one built with 0 runs before the proxy and the one built
     * with 1 runs after it, so each event is tracked on both sides.
     */
    public AdEventChain(ListenerProxy target) {
        this.target = target;
        Action action = Action.IN;
        beforeListeners.add(new AdEventTracker(action, 0));
        beforeListeners.add(new AdLogListener(action));
        afterListeners.add(new AdEventTracker(action, 1));
    }

    @Override
    public void onAdRequest(final AdEvent ad) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdRequest(ad);
        }

        target.onStart(ad);

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdRequest(ad);
        }
    }

    @Override
    public void onAdLoadSuccess(final AdEvent ad) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdLoadSuccess(ad);
        }

        target.onFinish(ad);

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdLoadSuccess(ad);
        }

        BiddingPriceRecorder recorder = BiddingPriceRecorder.instance;
        AdEvent cachedAd;
        // For interstitial controllers the price comes from the ad that getCachedAd returns. If
        // that returns null, nothing is recorded.
        if (ad instanceof InterstitialAdController) {
            cachedAd = ((InterstitialAdController) ad).getCachedAd();
        } else {
            cachedAd = ad;
        }
        if (cachedAd != null) {
            // Only ad types 1, 2 and 3 are recorded; any other type skips price tracking.
            List<Integer> recordedTypes = Arrays.asList(1, 2, 3);
            int adType = ((AdConfig) cachedAd).adType;
            if (recordedTypes.contains(adType)) {
                Double ecpm;
                // Ads that are not an AdControllerRegistry get -1.0, which the next check treats
                // as having no price.
                if (cachedAd instanceof adcore.AdControllerRegistry) {
                    ecpm = ((adcore.AdControllerRegistry) cachedAd).ecpm;
                } else {
                    ecpm = -1.0;
                }
                // Only a strictly positive eCPM continues; zero and negative prices are skipped.
                if (!(ecpm <= 0.0)) {
                    boolean changed = false;
                    // The map keys come from the original ad's adUnitId, while the type and the
                    // price come from the cached ad.
                    AdConfig config = (AdConfig) ad;
                    Map ecpmMap = recorder.bestPrices;
                    // keep the highest eCPM seen per unit id
                    Double oldUnitEcpm = (Double) ecpmMap.get(config.adUnitId);
                    // Example: with 1.2 stored for the unit, a new 1.5 replaces it and is logged;
                    // a new 1.0 leaves 1.2 in place. A unit with no entry always takes the new
                    // price.
                    if (oldUnitEcpm == null || ecpm > oldUnitEcpm) {
                        String unitId = config.adUnitId;
                        BiddingPriceRecorder.log("record ecpm , unitId = " + unitId + ", oldEcpm = " + oldUnitEcpm
                                + " , newEcpm = " + ecpm);
                        ecpmMap.put(unitId, ecpm);
                        changed = true;
                    }
                    // and the highest per type group (interstitial or other)
                    String typeKey;
                    // Type 3 is keyed as "ecpm_interstitial" and types 1 and 2 share "ecpm_other".
                    // These keys live in the same map as the unit entries.
                    if (adType == 3) {
                        typeKey = "ecpm_interstitial";
                    } else {
                        typeKey = "ecpm_other";
                    }
                    Double oldTypeEcpm = (Double) ecpmMap.get(typeKey);
                    if (oldTypeEcpm == null || ecpm > oldTypeEcpm) {
                        BiddingPriceRecorder.log("record ecpm , " + AdTypeNames.typeName(adType) + " , oldEcpm = " + oldTypeEcpm
                                + " , newEcpm = " + ecpm);
                        ecpmMap.put(typeKey, ecpm);
                        changed = true;
                    }
                    // Set when either the unit entry or the type entry rose, so a single event can
                    // schedule at most one message.
                    if (changed) {
                        // re-schedule message 1 in 15 s, dropping one that is still queued
                        Handler handler = recorder.handler;
                        // Because a queued message is dropped first, a burst of new highs within
                        // 15 s produces one message, sent 15 s after the last rise.
                        if (handler.hasMessages(1)) {
                            BiddingPriceRecorder.log("record ecpm , remove WRITE_SHARE_MESSAGE");
                            handler.removeMessages(1);
                        }
                        BiddingPriceRecorder.log("record ecpm , send WRITE_SHARE_MESSAGE");
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        handler.sendMessageDelayed(message, 15000L);
                    }
                }
            }
        }
    }

    @Override
    public void onAdLoadFailure(final AdEvent ad, final AdError2 error) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdLoadFailure(ad, error);
        }

        target.onError(ad, error);

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdLoadFailure(ad, error);
        }
    }
}
