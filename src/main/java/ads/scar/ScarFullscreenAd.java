/*
 * Loads and shows a Google Mobile Ads interstitial or rewarded ad for the Unity SCAR adapter. The
 * constructor overload chosen by handler type fixes adKind and puts the matching listener in the
 * listener field. loadAd passes that listener's load callback to InterstitialAd.load or
 * RewardedAd.load, and show later uses the loaded ad held in loadedAd. adKind never changes after
 * construction, so the casts in both methods always match the listener set here.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.gma.GmaAdBase;
import ads.info.AdInfo;
import ads.meta.AdMetadata;
import ads.meta.FullScreenAd;

public final class ScarFullscreenAd extends GmaAdBase implements FullScreenAd {

    private static final int AD_KIND_INTERSTITIAL = 0;
    private static final int AD_KIND_REWARD = 1;

    public final int adKind;

    public ScarFullscreenAd(Context context,
                     AdInfo adInfo,
                     AdMetadata metadata,
                     com.unity3d.scar.adapter.common.b listener,
                     ScarInterstitialAdHandler adHandler) {
        super(context, metadata, adInfo, listener, 1);
        // The b listener goes to the base; the field listener is then replaced by the interstitial
        // wrapper, which show and loadAd cast back.
        this.adKind = AD_KIND_INTERSTITIAL;
        this.listener = new ScarInterstitialListener(adHandler, this);
    }

    public ScarFullscreenAd(Context context,
                     AdInfo adInfo,
                     AdMetadata metadata,
                     com.unity3d.scar.adapter.common.b listener,
                     ScarRewardedAdHandler adHandler) {
        super(context, metadata, adInfo, listener, 1);
        this.adKind = AD_KIND_REWARD;
        this.listener = new ScarRewardedListener(adHandler, this);
    }

    @Override
    public void show(Activity activityContext) {
        switch (adKind) {
            case AD_KIND_INTERSTITIAL:
                // loadedAd is null until a load has succeeded; then the error goes to
                // adapterListener instead of a show.
                InterstitialAd inter = (InterstitialAd) loadedAd;
                if (inter != null) {
                    inter.show(activityContext);
                } else {
                    adapterListener.handleError(com.unity3d.scar.adapter.common.a.a(metadata));
                }
                break;

            case AD_KIND_REWARD:
                RewardedAd reward = (RewardedAd) loadedAd;
                if (reward != null) {
                    // Rewarded show needs the listener's showCallback, so the cast relies on the
                    // rewarded constructor having set a ScarRewardedListener.
                    reward.show(activityContext, ScarRewardedListener.class.cast(listener).showCallback);
                } else {
                    adapterListener.handleError(com.unity3d.scar.adapter.common.a.a(metadata));
                }
                break;
        }
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        switch (adKind) {
            case AD_KIND_INTERSTITIAL:
                // Loading is asynchronous: the result comes back through loadCallback, not through
                // this method.
                InterstitialAd.load(context,
                        metadata.adUnitId,
                        adRequest,
                        ScarInterstitialListener.class.cast(listener).loadCallback);
                break;

            case AD_KIND_REWARD:
                RewardedAd.load(context,
                        metadata.adUnitId,
                        adRequest,
                        ScarRewardedListener.class.cast(listener).loadCallback);
                break;
        }
    }
}
