/*
 * Loads several candidate ads at once and exposes one placeholder controller whose content it
 * swaps each time the bidding strategy ranks a new ad on top. The placeholder is splash, banner or
 * interstitial, chosen by adType 1, 2 or 5. The first success tells the listener about the
 * placeholder, and later winners replace the view inside the shared container and release the
 * previous ad. Failures are counted only until the first success; if every candidate fails, the
 * listener gets one combined error. startLoad does nothing, so the success and failure callbacks
 * drive all work.
 */
package ad.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanbelor.ads.data.ControllerData;
import com.lanbelor.ads.utils.AdLog;
import com.lanbelor.ads.utils.IdGenerator;

import adcore.AdConfig;
import adcore.AdControllerRegistry;
import event.AdEvent;
import adevent.AdInstance;
import app.ads.error.AdError2;
import adlistener.AdEventTarget;
import app.flow.callback.AdInteractionListener;
import adrelease.ReleaseHelper;
import ads.manager.AdRequestManager;
import adsource.AdSource;
import controller.ChainedAdController;
import ads.view.ViewProvider;
import app.bidding.AdLoadObserver;
import app.bidding.BiddingAdMatcher;
import app.bidding.BiddingListener;
import app.bidding.StepMatcher;
import viewtracker.AdViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

public final class ParallelAdLoader extends BaseAdLoader
    implements AdLoadObserver {
  /**
   * Stays null for an adType other than 1, 2 or 5.
   */
  public AdControllerRegistry activeAd;
  public AdEvent currentAd;
  public boolean loaded;
  public boolean finished;
  public final ReentrantLock lock = new ReentrantLock();
  public final ArrayList responses = new ArrayList();
  /**
   * Set after the first success or after the all-failed report, so the listener is told only once
   * and later failures are no longer counted.
   */
  public boolean done = false;
  public volatile int responseCount = 0;
  public BiddingListener strategy = new StepMatcher();
  public final AdContainerView container;

  public ParallelAdLoader(AdRequestManager adRequestManager, AdEventTarget adEventTarget,
      AdInteractionListener adInteractionListener, ControllerData controllerData,
      List list) {
    super(adRequestManager, adEventTarget, adInteractionListener, list);
    AdContainerView adContainerView = new AdContainerView(adRequestManager.getContext());
    this.container = adContainerView;
    int i = this.adType;
    if (i == 1) {
      this.activeAd = new SplashAdController(adRequestManager, controllerData, this);
    } else if (i == 2) {
      this.activeAd = new BannerAdController(adRequestManager, controllerData, this);
    } else if (i == 5) {
      this.activeAd = new InterstitialAdController(adRequestManager, controllerData, this);
    }
  }

  @Override
  public final void onCacheReady(AdEvent adEvent) {
    this.lock.lock();
    try {
      this.listener.onCacheReady(adEvent);
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public final void onAdReady(AdEvent adEvent) {
    this.lock.lock();
    try {
      AdSource adSource = AdControllerRegistry.wrap(adEvent);
      this.strategy.onLoadSuccess(adSource);
      // loaded, which isFilled returns, becomes true once the strategy reports its top updated,
      // whether the result was a success or a failure.
      if (this.strategy.isTopUpdated()) {
        this.loaded = true;
      }
      if (!this.strategy.isTopRanked()) {
        ReleaseHelper.release(adEvent);
      } else {
        AdControllerRegistry adControllerRegistry = this.activeAd;
        // Hand the new best ad to the placeholder controller shown to the caller
        if (adControllerRegistry instanceof SplashAdController) {
          ((SplashAdController) adControllerRegistry).setDelegate((ViewProvider) adEvent);
        } else if (adControllerRegistry instanceof BannerAdController) {
          BannerAdController bannerAd = (BannerAdController) adControllerRegistry;
          ViewProvider viewProvider = (ViewProvider) adEvent;
          // The banner placeholder simply holds the new ad, the splash one copies its creative
          // fields through setDelegate, and the interstitial one also takes the new ad's cached
          // ad.
          bannerAd.ad = (AdInstance) viewProvider;
        } else if (adControllerRegistry instanceof InterstitialAdController) {
          InterstitialAdController interstitialAd = (InterstitialAdController) adControllerRegistry;
          ViewProvider viewProvider = (ViewProvider) adEvent;
          InterstitialAdController provider = (InterstitialAdController) viewProvider;
          interstitialAd.delegate = provider;
          if (provider != null) {
            interstitialAd.cachedAd = provider.getCachedAd();
          }
        }
        // Only the first winner is announced, and the listener receives the placeholder rather
        // than the ad itself, so the caller's reference stays valid across later swaps. An
        // AdViewHolder with a FragmentClickAction is attached to the container at the same time.
        if (!this.done) {
          AdEventTarget adEventTarget = this.listener;
          if (adEventTarget != null) {
            adEventTarget.onAdReady(adControllerRegistry);
            AdViewHolder adViewHolder = new AdViewHolder(this.container.getContext(), 9);
            adViewHolder.attach(this.container, new FragmentClickAction(0, this, adViewHolder));
          }
        }
        AtomicLong sequence = IdGenerator.sequence;
        if (adEvent instanceof InterstitialAdController) {
          ((InterstitialAdController) adEvent).getCachedAd();
        }
        // Clears the previous winner's view. The new view, if any, fills the width, wraps its
        // height and is centred, since rule 13 is RelativeLayout.CENTER_IN_PARENT.
        this.container.removeAllViews();
        View view = ((ViewProvider) adEvent).getView();
        if (view != null) {
          AdContainerView adContainerView = this.container;
          RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
          layoutParams.addRule(13);
          adContainerView.addView(view, layoutParams);
        }
        AdLog.logInfo(String.format("%s==>step:%d,platform:%s,ecpm:%f", "ParallelReplace", Integer.valueOf(((AdConfig) adSource).stepIndex), ((AdConfig) adSource).getPlatform(), Double.valueOf(((ChainedAdController) adSource).getEcpmPrice())));
        // The displaced ad is released only after the new one is in place, and the new one then
        // becomes currentAd.
        ReleaseHelper.release(this.currentAd);
        this.currentAd = adEvent;
      }
      // Also set when the new ad was not top-ranked, so any success, ranked or not, ends failure
      // counting.
      this.done = true;
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public final void onEvent(BiddingAdMatcher biddingAdMatcher) {
    this.strategy = biddingAdMatcher;
  }

  @Override
  public final void onResponse(AdEvent adEvent, AdError2 adError) {
    this.lock.lock();
    try {
      this.strategy.onLoadFailure(AdControllerRegistry.wrap(adEvent));
      if (this.strategy.isTopUpdated()) {
        this.loaded = true;
      }
      if (!this.done) {
        int i = this.responseCount + 1;
        this.responseCount = i;
        this.responses.add(adError.errorMsg);

        // Example: with 2 candidates failing with "a" and "b", the second failure reports "a#b"
        // together with the last failed ad.
        if (i == this.candidateCount) {
          AdEventTarget adEventTarget = this.listener;
          if (adEventTarget != null) {
            adEventTarget.onResponse(adEvent, AdError2.create(null, TextUtils.join("#", this.responses)));
          }
          this.done = true;
        }
      }
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public final int getType() {
    return 2;
  }

  @Override
  public final boolean isFinished() {
    return this.finished;
  }

  @Override
  public final boolean isFilled() {
    return this.loaded;
  }

  @Override
  public final void startLoad() {
  }
}
