package com.applovin.biddingkit.gen;

/**
 * Bid that is told afterwards whether it won or lost.
 */
public interface BidWithNotification extends Bid {

  /**
   * Notifies that this bid has lost the auction.
   */
  void notifyLoss();

  /**
   * Notifies that this bid has won the auction.
   */
  void notifyWin();
}
