package com.applovin.biddingkit.gen;

/**
 * Bid that an internal auction bidder returns synchronously from requestBid.
 */
public interface Bid {
  /** The name of the bidder returning the bid response. */
  String getBidderName();

  /** The currency of the price. */
  String getCurrency();

  /** The bid response payload. */
  String getPayload();

  /** The placement ID the bid was retrieved for. */
  String getPlacementId();

  /** The price of the bid. */
  double getPrice();
}
