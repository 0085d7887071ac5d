package adevent;

import com.lanbelor.ads.AmberAdSdk;

import adcore.AdControllerRegistry;
import ads.manager.AdRequestManager;
import event.AdEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * The SDK's cache of loaded ads that a loader did not deliver: with the cache strategy on for the
 * ad's type and unit, a spare ad is kept for a later request of the same unit; otherwise it is
 * destroyed.
 */
public final class AdCache {

    private static final Map<String, LinkedList<AdControllerRegistry>> CACHE = new HashMap<>();

    private AdCache() {
    }

    /** Keeps a spare loaded ad for its unit (cache strategy on), or destroys it. Null is ignored. */
    public static void recycle(AdEvent ad) {
        if (!(ad instanceof AdControllerRegistry)) {
            return;
        }
        AdControllerRegistry spare = (AdControllerRegistry) ad;
        if (spare.released) {
            return;
        }
        if (!AmberAdSdk.isEnableCacheStrategy(spare.adType, spare.adUnitId)) {
            spare.destroy();
            return;
        }
        synchronized (CACHE) {
            LinkedList<AdControllerRegistry> ads = CACHE.get(spare.adUnitId);
            if (ads == null) {
                ads = new LinkedList<>();
                CACHE.put(spare.adUnitId, ads);
            }
            if (!ads.contains(spare)) {
                ads.add(spare);
            }
        }
    }

    /** Takes the oldest cached ad of the request's unit that is not released, or null. */
    public static AdEvent fromCache(AdRequestManager request) {
        synchronized (CACHE) {
            LinkedList<AdControllerRegistry> ads = CACHE.get(request.adUnitId);
            if (ads == null) {
                return null;
            }
            Iterator<AdControllerRegistry> it = ads.iterator();
            while (it.hasNext()) {
                AdControllerRegistry ad = it.next();
                it.remove();
                if (!ad.released) {
                    return ad;
                }
            }
            return null;
        }
    }
}
