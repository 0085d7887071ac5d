/*
 * Receives Unity Ads load results for a UnityInterstitialAd and reports only the first to the
 * owner's load reporter.
 */
package ads.unity;

import app.ads.error.AdError2;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final UnityInterstitialAd owner;

    public UnityLoadListener(UnityInterstitialAd owner) {
        this.owner = owner;
    }

    // 只处理第一个加载回调
    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // shown is set before reporting, so a callback fired again during reporting is ignored;
        // loaded is set before onAdLoaded so the listener already sees isReady true.
        if (!owner.shown) {
            owner.shown = true;
            owner.loaded = true;
            owner.loadListener.onAdLoaded(owner);
        }
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // A failure sets shown too but not loaded, so isReady stays false and a later success is
        // dropped.
        if (!owner.shown) {
            owner.shown = true;
            owner.loadListener.onAdFailedToLoad(owner, AdError2.create(owner, message));
        }
    }
}
