/*
 * Holds the state for one interstitial load: the SCAR interstitial handler, the loader that
 * created it, a load callback and a ForwardingCallback, each built with this listener.
 */
package ads.scar.adapter;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads.forward.ForwardingCallback;
import ads.forward.InterstitialLoadCallback;

import callback.BaseAdListener;

public final class InterstitialListener extends BaseAdListener {

    public final ScarInterstitialLoader loader;
    public final ScarInterstitialAdHandler handler;

    /**
     * ScarInterstitialLoader.sendRequest passes this to InterstitialAd.load.
     */
    public final InterstitialLoadCallback loadListener = new InterstitialLoadCallback(this, 2);
    public final ForwardingCallback showListener = new ForwardingCallback(this, 5);

    public InterstitialListener(ScarInterstitialAdHandler handler, ScarInterstitialLoader loader){
        super(1);
        this.handler = handler;
        this.loader = loader;
    }

}
