// Stand-in for the Unity copy of BiddingKit (unitybidkit, vendored by the app; not a public Maven artifact, not served here): only the members the merged code in norvafen/TaskRunnable.kt, norvafen/NorvaFenAd.kt and norvafen/BidResultRunnable.kt uses.
package unitybidkit;

/** Holds the bid of one auction, so win and loss notices can read its notice URLs later. */
public class BidNotifier {
    public UnityBid bid;
}
