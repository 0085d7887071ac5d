/*
 * One loader serves both interstitial and rewarded ads, and the constructor chosen fixes adKind
 * and the listener class. Both kinds pass adType 0, so the base loadAd builds a signals request.
 * sendRequest then calls InterstitialAd.load or RewardedAd.load with the listener's load callback.
 * showAd needs setLoadedAd to have stored the matching ad first; otherwise it reports an error
 * through eventBridge and shows nothing.
 */
package ads.scar.adapter;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.ads.show.AdRequestInfo;
import app.ads.show.AdShowListener;

import signals.SignalsFactory;

public final class ScarInterstitialLoader extends AdLoaderBase implements AdShowListener {

    /* 0: 插屏广告, 1: 激励广告 */
    public final int adKind;

    public ScarInterstitialLoader(Context context, SignalsFactory factory, AdRequestInfo config, com.unity3d.scar.adapter.common.b eventBridge, ScarInterstitialAdHandler handler) {
        super(context, config, factory, eventBridge, 0);
        adKind = 0;
        // An InterstitialListener pairs with adKind 0. showAd and sendRequest cast listener to
        // match adKind.
        super.listener = new InterstitialListener(handler, this);
    }

    public ScarInterstitialLoader(Context context, SignalsFactory factory, AdRequestInfo config, com.unity3d.scar.adapter.common.b eventBridge, ScarRewardedAdHandler handler) {
        super(context, config, factory, eventBridge, 0);
        adKind = 1;
        // A RewardedListener pairs with adKind 1, so the default branches can cast listener to
        // RewardedListener.
        super.listener = new RewardedListener(handler, this);
    }

    @Override
    public final void showAd(Activity activity) {
        switch (adKind) {
            case 0:
                if (loadedAd != null) {
                    // This relies on setLoadedAd having stored an InterstitialAd. Any other object
                    // throws ClassCastException.
                    InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
                    interstitialAd.show(activity);
                } else {
                    // When nothing has loaded, the result of a.a(adConfig) goes to
                    // eventBridge.handleError instead.
                    eventBridge.handleError(com.unity3d.scar.adapter.common.a.a(adConfig));
                }
                break;
            // Any adKind other than 0 is handled as rewarded.
            default:
                if (loadedAd != null) {
                    RewardedAd rewardedAd = (RewardedAd) loadedAd;
                    rewardedAd.show(activity, ((RewardedListener) listener).showListener);
                } else {
                    eventBridge.handleError(com.unity3d.scar.adapter.common.a.a(adConfig));
                }
                break;
        }
    }

    @Override
    public final void sendRequest(AdRequest request) {
        switch (adKind) {
            case 0:
                // adConfig.format serves as the ad unit id for both kinds.
                InterstitialAd.load(context, adConfig.format, request, ((InterstitialListener) listener).loadListener);
                break;
            default:
                RewardedAd.load(context, adConfig.format, request, ((RewardedListener) listener).loadListener);
                break;
        }
    }
}
