/*
 * Adapts one target to AdInteractionListener and filters its events by an Action mode, which must
 * be IN or OUT. Load results, show, click, close, reward and failed-show are wrapped in
 * AdDispatchTask or AdResultTask and run on the main thread, directly when the caller is already
 * on it. Request events, the OUT-only sent and requested events, destroy, error and clear run on
 * the caller's thread. Three volatile flags, read and set here and in the tasks, let the first
 * request in IN mode, the first load result and the first accepted show through only once.
 */
package ad.delegate;

import android.os.Handler;
import android.os.Looper;

import com.renrafen.lib.thread.ThreadDispatcher;
import com.lanbelor.ads.ad.listener.delegate.core.Action;

import ad.display.AdErrorListener;
import ad.error.AdErrorEvent;
import event.AdEvent;
import ad.interaction.AdEventTarget;
import ad.interaction.AdInteractionListener;
import ads.config.FallbackAdConfig;
import ads.request.AdRequestEvent;
import app.ads.error.AdError2;

public final class AdEventDispatcher implements AdInteractionListener {
    /**
     * Bound to the main looper when the class loads; every posted task runs there.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    // set after the first request is forwarded in IN mode
    public volatile boolean started;
    // set after the first load result (success or failure) is forwarded
    public volatile boolean completed;
    // set after the first show is forwarded
    public volatile boolean closed;
    public final Action action;
    /**
     * Which of these four fields get set depends on the target's type in the constructor. A
     * callback that uses a field left null throws NullPointerException.
     */
    public AdErrorListener interactionListener;
    public AdEventTarget target;
    public AdInteractionListener listener;
    public AdInteractionListener secondaryListener;
    /** The target when it is a wrapped listener (the request's lifecycle chain), else null. */
    public app.ads.interaction.WrappedListener wrappedListener;

    public AdEventDispatcher(AdEventTarget target, Action action) {
        this.action = action;
        // Action is stored before this check, but any value other than IN or OUT throws
        // IllegalArgumentException, so no dispatcher with another mode is returned.
        if (action != Action.IN && action != Action.OUT) {
            throw new IllegalArgumentException("Action must be IN or OUT.");
        }
        if (target instanceof app.ads.interaction.WrappedListener) {
            this.wrappedListener = (app.ads.interaction.WrappedListener) target;
        }
        // A target that is also an AdInteractionListener fills all four roles with the same
        // object, and it is also cast to AdErrorListener here.
        if (target instanceof AdInteractionListener) {
            this.interactionListener = (AdErrorListener) target;
            this.target = target;
            this.listener = (AdInteractionListener) target;
            this.secondaryListener = (AdInteractionListener) target;
            return;
        }
        // The parameter type makes this true for any non-null target, which then gets only the
        // target role and so can receive request and load-result events only. A null target fails
        // every check and reaches the RuntimeException.
        if (target instanceof AdEventTarget) {
            this.target = target;
            return;
        }
        if (target instanceof AdInteractionListener) {
            this.listener = (AdInteractionListener) target;
            return;
        }
        throw new RuntimeException("target is error.");
    }

    /**
     * On the UI thread the event is delivered before this call returns. From other threads it is
     * posted and arrives later, in post order.
     */
    public static void runOnMain(Runnable runnable) {
        if (ThreadDispatcher.isUiThread()) {
            runnable.run();
            return;
        }
        MAIN_HANDLER.post(runnable);
    }

    @Override
    public final void onAdClosed(AdEvent adEvent) {
        AdEventDispatcher.runOnMain(new AdDispatchTask(this, adEvent, 2));
    }

    @Override
    public final void onAdClick(AdEvent adEvent) {
        AdEventDispatcher.runOnMain(new AdDispatchTask(this, adEvent, 4));
    }

    @Override
    public final void onAdShow(AdEvent adEvent) {
        AdEventDispatcher.runOnMain(new AdDispatchTask(this, adEvent, 3));
    }

    @Override
    public final void onAdRequest(AdEvent adEvent) {
        // In OUT mode every request is forwarded. In IN mode only the first is forwarded, and
        // started then blocks the rest.
        if (this.action == Action.OUT) {
            this.target.onAdRequest(adEvent);
            return;
        }
        if (this.action != Action.IN || this.started) return;
        this.started = true;
        this.target.onAdRequest(adEvent);
    }

    /** The same as {@link #onAdRequest}, under the name the banner ads call when their load starts. */
    public final void onLoadStart(AdEvent adEvent) {
        onAdRequest(adEvent);
    }

    @Override
    public final void onAdLoadSuccess(AdEvent adEvent) {
        AdEventDispatcher.runOnMain(new AdDispatchTask(this, adEvent, 0));
    }

    @Override
    public final void onAdRequestSent(AdRequestEvent adRequestEvent, FallbackAdConfig fallbackAdConfig) {
        // Ignored in IN mode. In OUT mode this needs the secondaryListener role, which is set only
        // for AdInteractionListener targets.
        if (this.action != Action.OUT) return;
        this.secondaryListener.onAdRequestSent(adRequestEvent, fallbackAdConfig);
    }

    @Override
    public final void onAdLoadFailure(AdEvent adEvent, AdError2 adError) {
        // Posted as AdResultTask kind 0, which shares the completed flag with the success task, so
        // only the first load result is delivered.
        AdEventDispatcher.runOnMain(new AdResultTask(this, adEvent, adError, 0));
    }

    @Override
    public final void onUserEarnedReward(AdEvent adEvent) {
        AdEventDispatcher.runOnMain(new AdDispatchTask(this, adEvent, 1));
    }

    @Override
    public final void onAdRequested(AdRequestEvent adRequestEvent, FallbackAdConfig fallbackAdConfig) {
        if (this.action != Action.OUT) return;
        this.secondaryListener.onAdRequested(adRequestEvent, fallbackAdConfig);
    }

    @Override
    public final void onAdDestroyed() {
        // Destroy, error and clear are not posted to the main thread; they run synchronously on
        // the caller's thread.
        this.listener.onAdDestroyed();
    }

    @Override
    public final void onAdError(AdErrorEvent adError) {
        this.interactionListener.onAdError(adError);
    }

    @Override
    public final void onAdFailedToShow(AdEvent adEvent, AdError2 adError) {
        // Kind 1 is not guarded by any flag, so every failed show is delivered.
        AdEventDispatcher.runOnMain(new AdResultTask(this, adEvent, adError, 1));
    }

    @Override
    public final void onAdCleared() {
        this.listener.onAdCleared();
    }
}
