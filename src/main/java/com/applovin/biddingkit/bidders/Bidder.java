package com.applovin.biddingkit.bidders;

/**
 * Bidder
 *
 * <p>Base interface of the BiddingKit bidders. It is extended by:
 *
 * <ul>
 * <li>{@link BidderWithNotifier}
 * <li>{@link InternalAuctionBidderWithNotifier}
 * </ul>
 */
public interface Bidder {
  /** Returns the name of the bidder. */
  String getBidderName();
}
