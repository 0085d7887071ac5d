package com.applovin.biddingkit.bridge;

/**
 * BiddingKitSdkVersion
 *
 * <p>BiddingKitSdkVersion provides information about the current BiddingKit version.
 */
public class BiddingKitSdkVersion {
  /**
   * Version of this BiddingKit build, as a dotted string.
   */
  public static final String BUILD = "3.1.1";
}
