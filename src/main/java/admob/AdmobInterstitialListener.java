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

    /** The loaded interstitial of this listener's SCAR ad (stored by the load callback, kind 1). */
    public final LoadedAd loader = new LoadedAd();

    /** The app's load callback, told when the ad loaded (null when none is set). */
    public app.ads.show.AdLoadListener loadListener;

    /** Holder of the loaded Google interstitial. */
    public static final class LoadedAd {
        public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    }

    public AdmobInterstitialListener(ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }
}
