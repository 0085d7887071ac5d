// Stand-in for Facebook BiddingKit's internal bidder builder (FacebookBidder.Builder in the kit, an obfuscated copy merged into the app, not served here): only the members the merged code in ad/bidding/FacebookBidTokenCallback.kt uses.
package ad.fbbid;

import com.facebook.biddingkit.gen.FacebookAdBidFormat;

/** The parameters of one Facebook bid request: app, placement, ad format and bidder token. */
public final class BidRequestBuilder {
    public final String appId;
    public final String placementId;
    public final FacebookAdBidFormat adBidFormat;
    public final String bidToken;
    /** Asks the bid endpoint for test bids. */
    public boolean testMode;
    /** The bid is requested as a standalone auction (no waterfall partners). */
    public boolean standalone;

    public BidRequestBuilder(String appId, String placementId, FacebookAdBidFormat adBidFormat, String bidToken) {
        this.appId = appId;
        this.placementId = placementId;
        this.adBidFormat = adBidFormat;
        this.bidToken = bidToken;
    }
}
