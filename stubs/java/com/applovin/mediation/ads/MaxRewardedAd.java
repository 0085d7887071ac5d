// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// one instance per ad unit id; loads and "shows" through the shared plain logic in FullscreenAd
// and reports onUserRewarded between onAdDisplayed and onAdHidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, MaxAdFormat.REWARDED);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        synchronized (INSTANCES) {
            MaxRewardedAd ad = INSTANCES.get(adUnitId);
            if (ad == null) {
                ad = new MaxRewardedAd(adUnitId);
                INSTANCES.put(adUnitId, ad);
            }
            return ad;
        }
    }

    /** Test hook of this stand-in: loads of {@code adUnitId} fail with no fill while {@code fail} holds. */
    public static void testFailLoads(String adUnitId, boolean fail) {
        if (fail) {
            FAILING_UNITS.add(adUnitId);
        } else {
            FAILING_UNITS.remove(adUnitId);
        }
    }

    public void setListener(MaxRewardedAdListener listener) {
        setAdListener(listener);
    }

    @Override
    void onShown(MaxAd ad) {
        MaxAdListener l = listener();
        if (l instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) l).onUserRewarded(ad, new MaxReward("", 0));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        synchronized (INSTANCES) {
            INSTANCES.remove(adUnitId);
        }
    }
}
