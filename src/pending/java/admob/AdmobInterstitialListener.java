package admob;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads.forward.ForwardingCallback;

/**
 * Full-screen listener of a SCAR interstitial shown through AdMob: the ad's full-screen events
 * ({@link #showListener}, ForwardingCallback kind 3) go to the Unity SCAR handler.
 */
public final class AdmobInterstitialListener {

    public final ScarInterstitialAdHandler handler;

    public final ForwardingCallback showListener = new ForwardingCallback(this, 3);

    public AdmobInterstitialListener(ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }
}
