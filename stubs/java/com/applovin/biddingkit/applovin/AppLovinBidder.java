// Stand-in for the AppLovin copy of BiddingKit (com.applovin.biddingkit, vendored by the app; not a public Maven artifact):
// the AppLovin bidder. There is no bidding server here, so requestBid always answers "no bid" (null)
// and the win notices have nothing to notify.
package com.applovin.biddingkit.applovin;

import com.applovin.biddingkit.bidders.Bidder;
import com.applovin.biddingkit.gen.AppLovinAdFormat;
import com.applovin.biddingkit.gen.Bid;
import com.applovin.biddingkit.waterfall.WaterfallEntry;

public class AppLovinBidder implements Bidder {
    private final String appId;
    private final String platform;
    private final AppLovinAdFormat adFormat;
    private final String adUnitId;

    private AppLovinBidder(Builder builder) {
        this.appId = builder.appId;
        this.platform = builder.platform;
        this.adFormat = builder.adFormat;
        this.adUnitId = builder.adUnitId;
    }

    @Override
    public String getBidderName() {
        return "APPLOVIN_BIDDER";
    }

    /** Requests a bid for the given auction; always null (no bid) here. */
    public Bid requestBid(String auctionId) {
        return null;
    }

    public void notifyDisplayWinner(String placementId, WaterfallEntry winner, String auctionId) {
        // No bid was ever placed, so no win notice is sent.
    }

    public static class Builder {
        private final String appId;
        private final String platform;
        private final AppLovinAdFormat adFormat;
        private final String adUnitId;

        public Builder(String appId, String platform, AppLovinAdFormat adFormat, String adUnitId) {
            this.appId = appId;
            this.platform = platform;
            this.adFormat = adFormat;
            this.adUnitId = adUnitId;
        }

        public Bidder build() {
            return new AppLovinBidder(this);
        }
    }
}
