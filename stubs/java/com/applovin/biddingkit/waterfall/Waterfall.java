// Stand-in for the AppLovin copy of BiddingKit (com.applovin.biddingkit, vendored by the app; not a public Maven artifact).
// The callers only pass it as a parameter type (InternalAuctionBidderWithNotifier, Notifier), so it
// has no members here.
package com.applovin.biddingkit.waterfall;

public interface Waterfall {
}
