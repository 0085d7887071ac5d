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

    // ---- the load strategy the ad/listener loaders hold ----

    /** The ad of this controller won the request (null: none did). */
    void setBidWinner(AdController2 adController);

    /** The ad of this controller failed to load. */
    void onLoadFailure(AdController2 adController);

    /** The ad of this controller loaded. */
    void onLoadSuccess(AdController2 adController);

    /** Whether the best loaded ad so far is final (no better one can still come). */
    boolean isTopRanked();

    /** Whether the latest load result changed the best ad. */
    boolean isTopUpdated();
}
