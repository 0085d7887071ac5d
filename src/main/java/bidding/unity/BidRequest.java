/*
 * Holds the inputs of one bid request: placement id, bid token and a billing client object. It
 * also has mutable closed, result and attempts fields, and an auction type fixed to first price.
 */
package bidding.unity;

import com.applovin.biddingkit.bridge.BiddingKit;

import com.unity.biddingkit.gen.FBAdBidAuctionType;

public final class BidRequest {
    public final String bidToken;
    public final String placementId;
    public boolean closed;
    public String result;
    public final com.android.billingclient.api.b billingClient;
    /**
     * Attempt counter; it starts at zero and nothing in this class changes it.
     */
    public int attempts = 0;
    public final FBAdBidAuctionType auctionType;

    public BidRequest(String placementId, com.android.billingclient.api.b billingClient, String bidToken) {
        // acquires and releases the BiddingKit class lock
        synchronized (BiddingKit.class) {
        }
        this.auctionType = FBAdBidAuctionType.FIRST_PRICE;
        this.placementId = placementId;
        this.billingClient = billingClient;
        this.bidToken = bidToken;
    }
}
