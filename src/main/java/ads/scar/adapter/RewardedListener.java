/*
 * Holds the state for one rewarded load: the SCAR rewarded handler, its loader, and three
 * callbacks built with this listener.
 */
package ads.scar.adapter;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.forward.ForwardingCallback;
import app.ads.rewarded.RewardedAdCallback;
import app.util.MultiRoleHandler;

import callback.BaseAdListener;

public final class RewardedListener extends BaseAdListener {

    public final ScarInterstitialLoader loader;
    public final ScarRewardedAdHandler handler;

    /**
     * ScarInterstitialLoader.sendRequest passes this to RewardedAd.load.
     */
    public final RewardedAdCallback loadListener = new RewardedAdCallback(this, 2);
    /**
     * ScarInterstitialLoader.showAd passes this to RewardedAd.show as the reward listener.
     */
    public final MultiRoleHandler showListener = new MultiRoleHandler(this, 16);
    public final ForwardingCallback paidListener = new ForwardingCallback(this, 6);

    public RewardedListener(ScarRewardedAdHandler handler, ScarInterstitialLoader loader){
        super(1);
        this.handler = handler;
        this.loader = loader;
    }

}
