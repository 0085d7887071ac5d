package ads.scar.rewarded;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.forward.ForwardingCallback;

/**
 * Full-screen listener of a SCAR rewarded ad: the ad's full-screen events ({@link #showListener},
 * ForwardingCallback kind 4) go to the Unity SCAR handler.
 */
public final class RewardedAdListener {

    public final ScarRewardedAdHandler handler;

    public final ForwardingCallback showListener = new ForwardingCallback(this, 4);

    /** Holds the loaded rewarded ad (stored by the load callback, RewardedAdCallback kind 1). */
    public final AdHolder adHolder = new AdHolder();

    /** The optional listener told once the ad has loaded and been stored; null when none. */
    public app.ads.show.AdLoadListener loadListener;

    /** The loaded rewarded ad of this listener; null until loaded. */
    public static final class AdHolder {
        public com.google.android.gms.ads.rewarded.RewardedAd ad;
    }

    public RewardedAdListener(ScarRewardedAdHandler handler) {
        this.handler = handler;
    }
}
