// Stand-in for the Unity copy of BiddingKit (unitybidkit, vendored by the app; not a public Maven artifact, not served here): only the members the merged code in norvafen/TaskRunnable.kt, norvafen/NorvaFenAd.kt and norvafen/BidResultRunnable.kt uses.
package unitybidkit;

import com.unity.biddingkit.gen.FBAdBidAuctionType;

/** One Unity bid request's settings: app, placement, bid token, auction id and test flag. */
public class UnityBidderConfig {
    public final String appId;
    /** The placement, as the caller wraps it (its id is the holder's field {@code a}). */
    public final com.android.billingclient.api.b placement;
    public final String bidToken;
    /** The bidder's user id on the exchange; the app sets none. */
    public String buyerUid;
    public String auctionId;
    public boolean testMode;
    public FBAdBidAuctionType auctionType = FBAdBidAuctionType.FIRST_PRICE;

    public UnityBidderConfig(String appId, com.android.billingclient.api.b placement, String bidToken) {
        this.appId = appId;
        this.placement = placement;
        this.bidToken = bidToken;
    }

    /** The placement id the request is for. */
    public String getPlacementId() {
        return placement != null ? placement.a : null;
    }
}
