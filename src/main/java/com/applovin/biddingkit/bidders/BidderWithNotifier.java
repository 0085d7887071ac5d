package com.applovin.biddingkit.bidders;

/**
 * BidderWithNotifier instances deliver a bid with notification asynchronously through a
 * {@link BidResponseCallback}.
 */
public interface BidderWithNotifier extends Bidder {
    /**
     * Retrieves a bid with notification response.
     *
     * @param callback The callback to be triggered when bid retrieval completes.
     */
    public void retrieveBidWithNotificationCompleted(BidResponseCallback callback);
}
