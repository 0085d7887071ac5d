// Stand-in for Facebook BiddingKit (com.facebook.biddingkit), not available as a served artifact: the ad
// formats a bid can be requested for.
package com.facebook.biddingkit.gen;

public enum FacebookAdBidFormat {
    NATIVE,
    NATIVE_BANNER,
    INTERSTITIAL,
    REWARDED_VIDEO
}
