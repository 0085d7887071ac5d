/*
 * Routes each AdInteractionListener event for one request through the before listeners, then an
 * AdListenerDelegate that turns it into the app's ActionListener callbacks, then three OUT-mode
 * after listeners: a log listener and two trackers. Events with no app counterpart (request,
 * request sent, requested, destroyed and cleared) skip the delegate and reach only the two lists.
 * Both lists are filled once in the constructor. The before list holds a bid handler only when the
 * SDK's initial config exists and has bidding enabled; otherwise it is empty and its loops do
 * nothing.
 */
package ad.delegate;

import com.lanbelor.ads.AmberAdSdk;
import com.lanbelor.ads.ad.listener.delegate.core.Action;
import com.lanbelor.ads.utils.IdGenerator;

import ad.error.AdErrorEvent;
import event.AdEvent;
import ad.event.AdVideoEvent;
import ad.interaction.AdInteractionListener;
import ad.listener.InterstitialAdController;
import ads.config.FallbackAdConfig;
import app.ads.platform.AdConfig;
import ads.request.AdRequestEvent;
import ads.tracking.AdBidHandler;
import ads.tracking.AdEventTracker;
import ads.tracking.AdLogListener;
import app.ads.error.AdError2;
import app.listener.ActionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public final class AdLifecycleChain implements app.ads.interaction.WrappedListener {

    /**
     * Holds the app's listener; every app-facing callback in this chain goes through it, between
     * the two list passes.
     */
    public final AdListenerDelegate delegate;

    public final ArrayList<AdInteractionListener> beforeListeners =
            new ArrayList<AdInteractionListener>();

    public final ArrayList<AdInteractionListener> afterListeners =
            new ArrayList<AdInteractionListener>();

    public AdLifecycleChain(ActionListener listener) {
        delegate = new AdListenerDelegate(listener);

        AdConfig config = AmberAdSdk.getInstance().getInitialConfig();
        // getInitialConfig can return null, for example before setup; then no bid handler is
        // added.
        if (config != null && config.bidding_enabled) {
            beforeListeners.add(new AdBidHandler());
        }

        // The after listeners run in insertion order: the log listener first, then tracker 0, then
        // tracker 1.
        Action action = Action.OUT;
        afterListeners.add(new AdLogListener(action));
        afterListeners.add(new AdEventTracker(action, 0));
        afterListeners.add(new AdEventTracker(action, 1));
    }

    @Override
    public void onAdClosed(final AdEvent ad) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdClosed(ad);
        }

        // A close reaches the app as onClose.
        delegate.onClose(ad);

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdClosed(ad);
        }
    }

    @Override
    public void onAdClick(final AdEvent ad) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdClick(ad);
        }

        delegate.onClick(ad);

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdClick(ad);
        }
    }

    @Override
    public void onAdShow(final AdEvent ad) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdShow(ad);
        }

        // A show reaches the app as onAdDisplay, which the delegate routes by the type of the
        // app's listener.
        delegate.onAdDisplay(ad);

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdShow(ad);
        }
    }

    @Override
    public void onAdRequest(final AdEvent ad) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdRequest(ad);
        }

        // A request has no delegate callback (the app's listeners hear the load's result).

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdRequest(ad);
        }
    }

    @Override
    public void onAdLoadSuccess(final AdEvent ad) {
        AtomicLong counter = IdGenerator.counter;
        if (ad instanceof InterstitialAdController) {
            ((InterstitialAdController) ad).getCachedAd();
        }

        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdLoadSuccess(ad);
        }

        // A load success is passed as the AdEvent overload of onLoad. A failure uses the AdError2
        // overload of the same name.
        delegate.onLoad(ad);

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdLoadSuccess(ad);
        }
    }

    @Override
    public void onAdRequestSent(
            final AdRequestEvent requestAd, final FallbackAdConfig configAd) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdRequestSent(requestAd, configAd);
        }

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdRequestSent(requestAd, configAd);
        }
    }

    @Override
    public void onAdLoadFailure(final AdEvent ad, final AdError2 error) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdLoadFailure(ad, error);
        }

        delegate.onLoad(error);

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdLoadFailure(ad, error);
        }
    }

    @Override
    public void onUserEarnedReward(final AdEvent ad) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onUserEarnedReward(ad);
        }

        // A rewarded ad must be an AdVideoEvent or this cast throws. The app hears onStart and
        // then onFinish back to back, in that order.
        AdVideoEvent videoEvent = (AdVideoEvent) ad;
        delegate.onStart(videoEvent);
        delegate.onFinish(videoEvent);

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onUserEarnedReward(ad);
        }
    }

    @Override
    public void onAdRequested(
            final AdRequestEvent requestAd, final FallbackAdConfig configAd) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdRequested(requestAd, configAd);
        }

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdRequested(requestAd, configAd);
        }
    }

    @Override
    public void onAdDestroyed() {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdDestroyed();
        }

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdDestroyed();
        }
    }

    @Override
    public void onAdError(final AdErrorEvent error) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdError(error);
        }

        // Ad errors are the only event besides the ad-level ones that the delegate receives.
        delegate.onAdError(error);

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdError(error);
        }
    }

    @Override
    public void onAdFailedToShow(final AdEvent ad, final AdError2 error) {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdFailedToShow(ad, error);
        }

        // A failed show reaches the app as a display followed by a close. The error itself goes
        // only to the listener lists.
        delegate.onAdDisplay(ad);
        delegate.onAdClose(ad);

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdFailedToShow(ad, error);
        }
    }

    @Override
    public void onAdCleared() {
        Iterator<AdInteractionListener> listeners = beforeListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdCleared();
        }

        listeners = afterListeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onAdCleared();
        }
    }
}
