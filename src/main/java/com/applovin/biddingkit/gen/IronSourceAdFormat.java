package com.applovin.biddingkit.gen;

/**
 * Ad formats for IronSource with their instl value and placement type.
 */
public enum IronSourceAdFormat {
  INTERSTITIAL(1, "interstitial"),
  REWARDED_VIDEO(0, "rewarded");

  /**
   * 1 for interstitial and 0 for rewarded video; callers get the raw integer.
   */
  private final int mInstl;
  private final String mPlacementType;

  IronSourceAdFormat(int instl, String placementType) {
    mInstl = instl;
    mPlacementType = placementType;
  }

  public int getInstl() {
    return mInstl;
  }

  public String getPlacementType() {
    return mPlacementType;
  }
}
