package com.applovin.biddingkit.bidders;

import com.applovin.biddingkit.gen.BidWithNotification;

/**
 * Callback interface for receiving the result of a bid retrieval request through {@code
 * BidderWithNotifier#retrieveBidWithNotificationCompleted(BidResponseCallback)}.
 */
public interface BidResponseCallback {
  /**
   * Called when a bid with notification is retrieved.
   */
  void handleBidResponse(BidWithNotification bid);

  /**
   * Called when a failure occurs trying to retrieve a bid.
   *
   * @param message The message associated with the error.
   */
  void handleBidResponseFailure(String message);
}
