/*
 * Turns full listener callbacks into calls on an ad event listener, casting each banner event to
 * the activity ad type that the listener accepts. The banner cast comes before the null check, so
 * a mismatched event throws even with no listener set. With a null listener, every callback is
 * dropped.
 */
package listener;

import event.AdEvent;
import adevent.BannerEvent;
import app.listener.FullListener;
import app.ads.error.AdError2;
import app.ads.wrapper.AbstractActivityAd;
import app.ads.wrapper.AdEventListener;

public final class BannerListenerAdapter implements FullListener {

    /**
     * May be null; every callback tests it before use.
     */
    public final AdEventListener listener;

    public BannerListenerAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(AdEvent event) {
        BannerEvent bannerEvent = (BannerEvent) event;
        if (listener != null) {
            // The second cast runs only when a listener exists.
            listener.onAdClicked((AbstractActivityAd) bannerEvent);
        }
    }

    @Override
    public final void onClose(AdEvent event) {
        BannerEvent bannerEvent = (BannerEvent) event;
        if (listener != null) {
            listener.onAdClosed((AbstractActivityAd) bannerEvent);
        }
    }

    @Override
    public final void onExpire(AdEvent event) {
        BannerEvent bannerEvent = (BannerEvent) event;
        if (listener != null) {
            // Expiry maps onto the listener's expired callback one to one.
            listener.onAdExpired((AbstractActivityAd) bannerEvent);
        }
    }

    @Override
    public final void onLoad(AdEvent event) {
        BannerEvent bannerEvent = (BannerEvent) event;
        if (listener != null) {
            listener.onAdLoaded((AbstractActivityAd) bannerEvent);
        }
    }

    @Override
    public final void onShow(AdEvent event) {
        BannerEvent bannerEvent = (BannerEvent) event;
        if (listener != null) {
            listener.onAdShown((AbstractActivityAd) bannerEvent);
        }
    }

    @Override
    public final void onError(AdError2 error) {
        if (listener != null) {
            // Only the message string is forwarded, not the error object.
            listener.onError(error.errorMsg);
        }
    }
}
