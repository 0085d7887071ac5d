package app.ads.callback;

import app.bidding.BiddingSuccessHandler;

/**
 * An ad that takes part in bidding: report a bid, take the result, then hear win or loss.
 */
public interface BiddingAd {

    void reportBid(String source, double priority, String unitId, double bFloor);

    void onBidResult(BiddingSuccessHandler listener);

    void notifyWin();

    void notifyLoss();

}
