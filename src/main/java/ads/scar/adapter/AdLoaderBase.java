/*
 * Base for loaders that build a Google Mobile Ads AdRequest and hand it to a subclass's
 * sendRequest to do the actual load. loadAd picks how to build the request from adType: type 0
 * treats adFactory as a SignalsFactory and builds the request by hand, while any other type asks
 * an AdRequestFactory for it. Subclass constructors must set listener, because loadAd passes a
 * non-null load callback to it before sending. The ad that comes back is stored with setLoadedAd
 * for the subclass to show later.
 */
package ads.scar.adapter;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import app.ads.admob.AdRequestFactory;
import app.ads.show.AdLoadListener;
import app.ads.show.AdRequestInfo;

import callback.BaseAdListener;

import signals.SignalsFactory;

public abstract class AdLoaderBase {

    /**
     * Chooses how loadAd builds the request and how adFactory is cast. 0 needs a SignalsFactory,
     * and any other value needs an AdRequestFactory.
     */
    public final int adType;

    public final Context context;
    public final AdRequestInfo adConfig;
    public final Object adFactory;
    public final com.unity3d.scar.adapter.common.b eventBridge;

    /**
     * Set by each subclass constructor. It must be non-null before loadAd is called with a
     * callback, or setLoadCallback throws.
     */
    public BaseAdListener listener;
    /**
     * Stored by setLoadedAd. Subclasses cast it to the ad class they loaded.
     */
    public Object loadedAd;

    public AdLoaderBase(Context context, AdRequestInfo adConfig, Object factory, com.unity3d.scar.adapter.common.b eventBridge, int adType) {
        this.adType = adType;
        this.context = context;
        this.adConfig = adConfig;
        this.adFactory = factory;
        this.eventBridge = eventBridge;
    }

    /**
     * 加载广告
     */
    public final void loadAd(AdLoadListener loadCallback) {
        switch (adType) {
            default:
                // A ClassCastException is thrown here if adFactory is not an AdRequestFactory.
                AdRequest adRequest = ((AdRequestFactory) adFactory).buildRequest(adConfig.network);
                if (loadCallback != null) {
                    listener.setLoadCallback(loadCallback);
                }
                sendRequest(adRequest);
                break;
            case 0:
                SignalsFactory asyncFactory = (SignalsFactory) adFactory;
                String adNetwork = adConfig.network;
                AdRequest.Builder mBuilder = new AdRequest.Builder()
                        .setRequestAgent(asyncFactory.settings.requestAgent);
                Bundle extras = new Bundle();
                // The extras bundle is attached under the AdMobAdapter class, and the configured
                // network string is passed as the request's ad string.
                extras.putString("query_info_type", "requester_type_5");
                mBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .setAdString(adNetwork);
                AdRequest request = mBuilder.build();
                if (loadCallback != null) {
                    listener.setLoadCallback(loadCallback);
                }
                // Both branches end the same way: the callback is attached first, so it is in
                // place before any load result can arrive.
                sendRequest(request);
                break;
        }
    }

    /**
     * 发出广告加载请求
     *
     * @param request 谷歌广告请求
     */
    public abstract void sendRequest(AdRequest request);

    /**
     * 存储加载完成的广告对象
     *
     * @param adModel 广告对象
     */
    public final void setLoadedAd(Object adModel) {
        // Both branches store the object the same way, so adType does not change what is kept.
        switch (adType) {
            default:
                this.loadedAd = adModel;
                break;
            case 0:
                this.loadedAd = adModel;
                break;
        }
    }
}
