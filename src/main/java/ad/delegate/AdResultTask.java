/*
 * Main-thread task that AdEventDispatcher posts for the two error-carrying events. Kind 0 delivers
 * a load failure to the dispatcher's target at most once, sharing the completed flag with
 * AdDispatchTask's success path, so only the first load result of either outcome goes out. Any
 * other kind delivers a failed show to the listener every time it runs.
 */
package ad.delegate;

import event.AdEvent;
import app.ads.error.AdError2;

public final class AdResultTask implements Runnable {
    public final int kind;
    public final AdEventDispatcher dispatcher;
    public final AdEvent ad;
    public final AdError2 error;

    public AdResultTask(AdEventDispatcher adEventDispatcher, AdEvent adEvent, AdError2 adError, int kind) {
        this.kind = kind;
        this.dispatcher = adEventDispatcher;
        this.ad = adEvent;
        this.error = adError;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            AdEventDispatcher adEventDispatcher = this.dispatcher;
            if (!adEventDispatcher.completed) {
                adEventDispatcher.completed = true;
                adEventDispatcher.target.onAdLoadFailure(this.ad, this.error);
            }
            return;
        }
        this.dispatcher.listener.onAdFailedToShow(this.ad, this.error);
    }
}
