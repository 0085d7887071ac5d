package app.bidding;

import controller.AdController2;

/**
 * The event callbacks each get an AdController2, while isReady and isExpired take no arguments.
 */
public interface BiddingListener {
    void onAdLoaded(AdController2 adController);
    void onAdImpression(AdController2 adController);
    void onAdClicked(AdController2 adController);

    boolean isReady();

    boolean isExpired();
}
