/*
 * Holds the interstitial handler and ad, plus two callbacks built over this listener: loadCallback
 * with code 3, which ScarFullscreenAd passes to InterstitialAd.load, and showCallback, a
 * ForwardingCallback with code 7. Each callback is created once per listener.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads.callback.ListenerBase;
import ads.forward.ForwardingCallback;
import ads.forward.InterstitialLoadCallback;

public final class ScarInterstitialListener extends ListenerBase {
    public final ScarFullscreenAd ad;
    public final ScarInterstitialAdHandler handler;

    public final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, 3);

    public final ForwardingCallback showCallback = new ForwardingCallback(this, 7);

    public ScarInterstitialListener(ScarInterstitialAdHandler handler, ScarFullscreenAd fullscreenAd) {
        super(2);
        this.handler = handler;
        this.ad = fullscreenAd;
    }
}
