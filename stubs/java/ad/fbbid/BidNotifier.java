// Stand-in for Facebook BiddingKit's internal win/loss notifier (an obfuscated copy of the kit merged into the app, not served here): only the member the merged code in ad/bidding/BidNotifyTask.kt uses.
package ad.fbbid;

/** Reports the auction outcome of one bid: the clearing price and the winning bidder's name. */
public interface BidNotifier {
    void notifyResult(double price, String winnerName);
}
