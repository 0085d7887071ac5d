package app.ads.callback;

import app.bidding.BiddingSuccessHandler;

/**
 * An ad that takes part in bidding: report a bid, take the result, then hear win or loss.
 */
public interface BiddingAd {

    /** Registers the handler told when this ad's bid succeeds (the bid matcher's BiddingSuccessHandler). */
    void addListener(BiddingSuccessHandler listener);

    /**
     * Hands the ad the bidders next to it once the bids are ranked: the name and ecpm of the bidder
     * just below (lowBid, lowPrice) and just above (highBid, highPrice); null and -1.0 where there is none.
     */
    void onBidResult(String lowBid, double lowPrice, String highBid, double highPrice);

    /** The same report as {@link #onBidResult(String, double, String, double)}. */
    default void reportBid(String source, double priority, String unitId, double bFloor) {
        onBidResult(source, priority, unitId, bFloor);
    }

    /** The same as {@link #addListener(BiddingSuccessHandler)}. */
    default void onBidResult(BiddingSuccessHandler listener) {
        addListener(listener);
    }

    void notifyWin();

    void notifyLoss();

}
