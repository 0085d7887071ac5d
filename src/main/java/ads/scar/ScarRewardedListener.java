/*
 * Holds the rewarded handler and ad, plus three callbacks built over this listener with codes 3,
 * 20 and 8. ScarFullscreenAd passes loadCallback to RewardedAd.load and showCallback to
 * RewardedAd.show. Each callback is created once per listener instance.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.ads.rewarded.RewardedAdCallback;
import app.core.MultiRoleHolder;
import ads.callback.ListenerBase;
import ads.forward.ForwardingCallback;

public final class ScarRewardedListener extends ListenerBase {
    public final RewardedAdCallback loadCallback = new RewardedAdCallback(this, 3);

    public final MultiRoleHolder showCallback = new MultiRoleHolder(this, 20);

    public final ForwardingCallback rewardCallback = new ForwardingCallback(this, 8);

    public final ScarFullscreenAd ad;
    public final ScarRewardedAdHandler handler;

    public ScarRewardedListener(ScarRewardedAdHandler handler, ScarFullscreenAd fullscreenAd) {
        super(2);
        this.handler = handler;
        this.ad = fullscreenAd;
    }
}
