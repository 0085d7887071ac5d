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

    public RewardedAdListener(ScarRewardedAdHandler handler) {
        this.handler = handler;
    }
}
