/*
 * Receives Unity Ads show callbacks for one UnityInterstitialAd, logs each, and passes start,
 * click, complete and failure to the owner's show reporter, which calls the request's listener
 * only while it is not null. UnityInterstitialAd.show creates a new instance for each show call.
 */
package ads.unity;

import app.ads.error.AdError2;

import com.lanbelor.ads.utils.AdLog;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {

    public final UnityInterstitialAd owner;

    public UnityShowListener(UnityInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        AdLog.logDebug("UnityInterstitialAd" + "onUnityAdsShowStart：" + placementId);
        owner.showListener.onShowStart(owner);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        AdLog.logDebug("UnityInterstitialAd" + "onUnityAdsShowClick：" + placementId);
        owner.showListener.onShowClick(owner);
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // The completion state is not checked, so every completed or skipped show is reported as
        // closed.
        AdLog.logDebug("UnityInterstitialAd" + "onUnityAdsShowComplete：" + placementId);
        owner.showListener.onShowComplete(owner);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        AdLog.logDebug("UnityInterstitialAd" + "onUnityAdsShowFailure：" + placementId + " " + message);
        // The error text joins placement id and message with a space, e.g. "inter_a" and "not
        // ready" give "inter_a not ready".
        owner.showListener.onShowFailure(owner, AdError2.create(owner, placementId + " " + message));
    }
}
