package com.applovin.biddingkit.bidders;

import com.applovin.biddingkit.waterfall.Waterfall;
import com.applovin.biddingkit.waterfall.WaterfallEntry;

/**
 * Receives auction outcomes: the bidder that won and the entry that won the display.
 */
public interface Notifier {
  /**
   * Notifies about the entry that won the display.
   */
  void notifyDisplayWinner(String placementId, WaterfallEntry waterfallEntry);

  /**
   * Notifies about the bidder that won the auction.
   */
  void notifyBidderWinner(String placementId, Waterfall waterfall);
}
