/*
 * Shared state for ad loaders that receive ad events as an AdEventTarget: the request, the
 * listener that results are forwarded to, an interaction callback and the candidate list.
 * Subclasses report their type, fill state and finish state, and begin work through startLoad.
 */
package ad.listener;

import adlistener.AdEventTarget;
import app.flow.callback.AdInteractionListener;
import ads.manager.AdRequestManager;

import java.util.List;

public abstract class BaseAdLoader implements AdEventTarget {
  public final AdRequestManager request;
  public final AdEventTarget listener;
  public final AdInteractionListener callback;
  public final List candidates;
  public final int adType;
  public final int candidateCount;

  public BaseAdLoader(
      AdRequestManager adRequestManager,
      AdEventTarget adEventTarget,
      AdInteractionListener adInteractionListener,
      List list) {
    this.request = adRequestManager;
    this.listener = adEventTarget;
    this.callback = adInteractionListener;
    this.candidates = list;
    this.adType = adRequestManager.adType;
    // Fixed at construction; subclasses compare their failure count against it, so the "all
    // candidates failed" point does not move if the list changes later.
    this.candidateCount = list.size();
  }

  public abstract int getType();

  public abstract boolean isFilled();

  public abstract void startLoad();

  /** True once the loader has ended its request (every candidate answered or one was delivered). */
  public abstract boolean isFinished();
}
