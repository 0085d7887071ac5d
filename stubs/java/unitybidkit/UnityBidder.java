// Stand-in for the Unity copy of BiddingKit (unitybidkit, vendored by the app; not a public Maven artifact, not served here): only the members the merged code in norvafen/TaskRunnable.kt, norvafen/NorvaFenAd.kt and norvafen/BidResultRunnable.kt uses.
package unitybidkit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A Unity bidder: its config, the endpoint it posts to and the notifiers of its auctions by auction id. */
public class UnityBidder {
    public final UnityBidderConfig config;
    public final Map<String, BidNotifier> notifiers = Collections.synchronizedMap(new HashMap<String, BidNotifier>());
    public final Endpoint endpoint = new Endpoint();

    public UnityBidder(UnityBidderConfig config) {
        this.config = config;
    }

    /** Where bid requests go. The kit's bidding URL is not in the tree, so it is empty and a request gets no response (no bid). */
    public static class Endpoint {
        public final String url = "";
    }
}
