// Stand-in for Facebook BiddingKit's internal bidder (FacebookBidder in the kit, an obfuscated copy merged into the app, not served here): only the members the merged code in ad/bidding/FacebookBidTokenCallback.kt and com/android/billingclient/api/s0_2.kt uses.
package ad.fbbid;

/** One Facebook bid request, built from its {@link BidRequestBuilder}. */
public final class BidRequest {
    public final String appId;
    public final String placementId;
    public final com.facebook.biddingkit.gen.FacebookAdBidFormat adBidFormat;
    public final String bidToken;
    public final boolean testMode;
    public final boolean standalone;

    public BidRequest(BidRequestBuilder builder) {
        this.appId = builder.appId;
        this.placementId = builder.placementId;
        this.adBidFormat = builder.adBidFormat;
        this.bidToken = builder.bidToken;
        this.testMode = builder.testMode;
        this.standalone = builder.standalone;
    }

    /**
     * Requests the bid. The bid endpoint is not part of this build (no bid server), so no bid
     * comes back: null, which the caller reports as "facebook bidResponse is null.".
     */
    public BidResponse retrieveBid() {
        return null;
    }
}
