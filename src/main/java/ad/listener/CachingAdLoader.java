/*
 * Collects results from several candidate ads under one lock and hands a single winner, or a
 * single combined failure, to the listener. Each success goes through the bidding strategy; only a
 * top-ranked ad is kept as pendingAd, and the rest go to AdCache.recycle. A winner is delivered
 * when the strategy reports its top updated, or on any success after startLoad has run. Delivery
 * sets released, and later results are then dropped.
 */
package ad.listener;

import android.text.TextUtils;

import com.google.firebase.messaging.w_2;
import com.lanbelor.ads.AmberAdSdk;

import adcore.AdControllerRegistry;
import adevent.AdCache;
import event.AdEvent;
import app.ads.error.AdError2;
import adlistener.AdEventTarget;
import app.flow.callback.AdInteractionListener;
import ads.manager.AdManagerBase;
import ads.manager.AdRequestManager;
import app.bidding.AdLoadObserver;
import app.bidding.BiddingAdMatcher;
import app.bidding.BiddingListener;
import app.bidding.StepMatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class CachingAdLoader extends BaseAdLoader
    implements AdLoadObserver {
  public AdEvent pendingAd;
  public boolean loaded;
  public boolean finished;
  /**
   * Reentrant because deliverAd and deliverFailure lock again while onAdReady, onResponse or
   * startLoad already hold it.
   */
  public final ReentrantLock lock = new ReentrantLock();
  /**
   * Set by delivery of an ad or failure; the callbacks and startLoad check it so results arriving
   * afterwards are dropped.
   */
  public boolean released = false;
  public int responseCount = 0;
  public final ArrayList responses = new ArrayList();
  public BiddingListener strategy = new StepMatcher();
  public AdEvent cachedAd = null;

  public CachingAdLoader(
      AdRequestManager adRequestManager,
      AdEventTarget adEventTarget,
      AdInteractionListener adInteractionListener,
      List list) {
    super(adRequestManager, adEventTarget, adInteractionListener, list);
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
      this.strategy.onLoadSuccess(AdControllerRegistry.wrap(adEvent));
      if (this.released) {
        AdCache.recycle(adEvent);
        return;
      }
      if (this.strategy.isTopRanked()) {
        // A new top-ranked ad displaces the previous pending one, which is passed to
        // AdCache.recycle.
        AdCache.recycle(this.pendingAd);
        this.pendingAd = adEvent;
      } else {
        AdCache.recycle(adEvent);
      }
      // Before startLoad the loader waits unless the strategy says the top changed; after
      // startLoad any success delivers the current pending ad.
      if (this.loaded || this.strategy.isTopUpdated()) {
        deliverAd(this.pendingAd);
      }
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public final void onEvent(BiddingAdMatcher biddingAdMatcher) {
    this.strategy = biddingAdMatcher;
    biddingAdMatcher.onBiddingDone = new w_2(this, 4);
  }

  @Override
  public final void onResponse(AdEvent adEvent, AdError2 adError) {
    this.lock.lock();
    try {
      this.strategy.onLoadFailure(AdControllerRegistry.wrap(adEvent));
      if (this.released) {
        return;
      }
      // Error messages accumulate in arrival order and are later joined with "#". With 3
      // candidates, the third failure makes responseCount 3, equal to candidateCount, and triggers
      // deliverFailure.
      this.responses.add(adError.errorMsg);
      int i = this.responseCount + 1;
      this.responseCount = i;
      if (i == this.candidateCount) {
        this.strategy.setBidWinner(null);
        // deliverFailure returns early while cachedAd is null, so storing the last failed ad here
        // is what lets the failure report go out.
        this.cachedAd = adEvent;
        deliverFailure();
      } else {
        AdEvent adEvent2 = this.pendingAd;
        if (adEvent2 != null && this.strategy.isTopUpdated()) {
          deliverAd(this.pendingAd);
        }
      }
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public int getType() {
    return 1;
  }

  @Override
  public final boolean isFinished() {
    return this.finished;
  }

  @Override
  public final boolean isFilled() {
    return this.finished;
  }

  @Override
  public final void startLoad() {
    AdRequestManager adRequestManager = this.request;
    this.lock.lock();
    try {
      this.loaded = true;
      if (this.released) {
        return;
      }
      AdEvent adEvent = this.pendingAd;
      // With nothing pending, an ad may come from AdCache when the cache strategy is enabled for
      // this ad type and unit; the cached ad is given the request's listener.
      if (adEvent == null && AmberAdSdk.isEnableCacheStrategy(adRequestManager.adType, adRequestManager.adUnitId)) {
        adEvent = AdCache.fromCache(adRequestManager);
        if (adEvent != null) {
          ((AdControllerRegistry) adEvent).listener = adRequestManager.listener;
        }
      }
      if (adEvent != null) {
        deliverAd(adEvent);
      } else {
        deliverFailure();
      }
    } finally {
      this.lock.unlock();
    }
  }

  public final void deliverFailure() {
    AdEventTarget adEventTarget = this.listener;
    if (adEventTarget == null || this.released || this.cachedAd == null) {
      return;
    }
    AdManagerBase adRequest = this.request;
    boolean z =
        AmberAdSdk.isEnableCacheStrategy(adRequest.adType, adRequest.adUnitId);
    this.lock.lock();
    try {
      // With the cache strategy on, the failure is held back until startLoad has set loaded; with
      // it off, the failure is reported at once.
      if (!z || this.loaded) {
        this.released = true;
        adEventTarget.onResponse(this.cachedAd,
            AdError2.create(
                null, TextUtils.join("#", this.responses)));
      }
    } finally {
      this.lock.unlock();
    }
  }

  public final void deliverAd(AdEvent adEvent) {
    this.lock.lock();
    // released and finished mark the loader as done, and the delivered ad becomes the strategy's
    // bid winner before the listener is told.
    this.released = true;
    try {
      this.finished = true;
      this.strategy.setBidWinner(AdControllerRegistry.wrap(adEvent));
      AdEventTarget adEventTarget = this.listener;
      if (adEventTarget != null) {
        adEventTarget.onAdReady(adEvent);
      }
    } finally {
      this.lock.unlock();
    }
  }
}
