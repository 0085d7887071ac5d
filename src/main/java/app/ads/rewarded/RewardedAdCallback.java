/*
 * Handles rewarded ad load results for four kinds of owner, with kind choosing the owner type.
 * Kind 0 is a RewardedAdController, 1 a RewardedAdListener, 2 a RewardedListener, and any other
 * value a ScarRewardedListener. On load, each branch attaches a full-screen content callback to
 * the ad, stores the ad with its owner and notifies the owner's listeners; on failure it passes
 * the error code on. A kind that does not match the owner's class fails with ClassCastException at
 * the cast.
 */
package app.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.forward.ForwardingCallback;
import ads.scar.ScarRewardedListener;
import ads.scar.adapter.RewardedListener;
import ads.scar.rewarded.RewardedAdListener;

import app.ads.error.AdError2;

public final class RewardedAdCallback
    extends RewardedAdLoadCallback {
   // kind 决定 owner 的具体类型
   public final int kind;
   public final Object owner;

   public RewardedAdCallback(Object owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      switch (kind) {
         case 0: {
            var controller = (RewardedAdController) owner;
            // loadFinished lets only the first load or failure result reach the primary listener;
            // any later result is ignored.
            if (!controller.loadFinished) {
               controller.loadFinished = true;
               // Kind 0 wraps the code and the short message in an AdError2, while the other kinds
               // pass loadAdError.toString(), its full text form.
               var error = new AdError2(controller, loadAdError.getCode(), loadAdError.getMessage());
               controller.primaryListener.onLoadFailure(controller, error);
            }
            break;
         }
         case 1: {
            super.onAdFailedToLoad(loadAdError);
            var error = (RewardedAdListener) owner;
            error.handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
            break;
         }
         case 2: {
            super.onAdFailedToLoad(loadAdError);
            var error = (RewardedListener) owner;
            error.handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
            break;
         }
         default: {
            super.onAdFailedToLoad(loadAdError);
            var error = (ScarRewardedListener) owner;
            error.handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
            break;
         }
      }
   }

   @Override
   public final void onAdLoaded(RewardedAd rewardedAd) {
      switch (kind) {
         case 0: {
            var controller = (RewardedAdController) owner;
            if (!controller.loadFinished) {
               controller.loadFinished = true;
               controller.listener = rewardedAd;
               // The full-screen callback is a ForwardingCallback built from this load callback,
               // not from the controller, with kind 2.
               rewardedAd.setFullScreenContentCallback(new ForwardingCallback(this, 2));
               // The primary listener learns of success before the monitor does.
               controller.primaryListener.onLoadSuccess(controller);
               controller.monitor.onAdLoaded(controller);
            }
            break;
         }
         case 1: {
            // Every non-zero kind uses the same order: the handler first, then the owner's
            // full-screen callback, then the ad is stored, and last the load listener, which is
            // skipped when null.
            super.onAdLoaded(rewardedAd);
            RewardedAdListener adCall = (RewardedAdListener) owner;
            adCall.handler.onAdLoaded();
            rewardedAd.setFullScreenContentCallback(adCall.showListener);
            adCall.adHolder.ad = rewardedAd;
            var callback = adCall.loadListener;
            if (callback != null) {
               callback.onAdLoaded();
            }
            break;
         }
         case 2: {
            super.onAdLoaded(rewardedAd);
            var loader = (RewardedListener) owner;
            loader.handler.onAdLoaded();
            rewardedAd.setFullScreenContentCallback(loader.paidListener);
            loader.loader.setLoadedAd(rewardedAd);
            var callback = loader.loadCallback;
            if (callback != null) {
               callback.onAdLoaded();
            }
            break;
         }
         default: {
            super.onAdLoaded(rewardedAd);
            var holder = (ScarRewardedListener) owner;
            holder.handler.onAdLoaded();
            rewardedAd.setFullScreenContentCallback(holder.rewardCallback);
            holder.ad.setAd(rewardedAd);
            var callback = holder.loadListener;
            if (callback != null) {
               callback.onAdLoaded();
            }
            break;
         }
      }
   }
}
