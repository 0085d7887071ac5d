/*
 * Runs one banner ad callback on the listener of a BannerAdRenderer, with the event chosen by an
 * integer code. Event 0 calls onAdRequest, event 1 calls onAdLoadSuccess, and any other code calls
 * onAdClicked.
 */
package app.ads.banner;

import com.lanbelor.ads.avazusdk.base.AdListener;

public final class AdListenerNotifier implements Runnable {
    public final int eventType;
    public final BannerAdRenderer owner;

    public AdListenerNotifier(BannerAdRenderer owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int eventType = this.eventType;
        BannerAdRenderer owner = this.owner;
        switch (eventType) {
            case 0:
                // The listener is read when run() executes, not when the notifier is built. A null
                // listener skips the call.
                AdListener listener = owner.getListener();
                if (listener != null) {
                    listener.onAdRequest(owner.getAdView());
                }
                return;
            case 1:
                AdListener listener1 = owner.getListener();
                if (listener1 != null) {
                    listener1.onAdLoadSuccess(owner.getAdView());
                }
                return;
            default:
                AdListener listener2 = owner.getListener();
                if (listener2 != null) {
                    listener2.onAdClicked(owner.getAdView());
                }
        }
    }
}
