/*
 * Pairs each auction type with a fixed integer code, which getValue returns.
 */
package com.applovin.biddingkit.gen;

public enum FBAdBidAuctionType {
  FIRST_PRICE(1),
  SECOND_PRICE(2);

  private final int mValue;

  FBAdBidAuctionType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }
}
