// Stand-in for Facebook BiddingKit's internal class BidResponse (an obfuscated copy of the kit merged into the app, not served here): only the members the merged code in ad/bidding/FacebookBidController.kt, ad/bidding/BidNotifyTask.kt and app/async/ActionRunnable.kt uses.
package ad.fbbid;

/**
 * One bid answer of the Facebook bidder: what the bid endpoint returned (bid id, ad payload,
 * placement id, price in cents) and the notifier that reports the auction outcome for it. Built
 * only from a response the HTTP client actually got; no server, no response.
 */
public final class BidResponse {
    public final String bidId;
    public final String payload;
    public final String placementId;
    /** Price in cents, as the endpoint sends it (callers divide by 100). */
    public final double price;
    /** Reports win or loss of this bid; null when the response carried no notice URL. */
    public final BidNotifier notifier;

    public BidResponse(String bidId, String payload, String placementId, double price, BidNotifier notifier) {
        this.bidId = bidId;
        this.payload = payload;
        this.placementId = placementId;
        this.price = price;
        this.notifier = notifier;
    }
}
