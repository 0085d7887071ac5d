// Stand-in for the Unity copy of BiddingKit (unitybidkit, vendored by the app; not a public Maven artifact, not served here): only the members the merged code in norvafen/TaskRunnable.kt, norvafen/NorvaFenAd.kt and norvafen/BidResultRunnable.kt uses.
package unitybidkit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds the OpenRTB "imp" array of a Unity bid request: one impression for the config's placement. */
public final class ImpressionBuilder {
    private ImpressionBuilder() {
    }

    public static JSONArray build(UnityBidderConfig config) throws JSONException {
        JSONObject imp = new JSONObject();
        imp.put("id", config.auctionId);
        imp.put("tagid", config.getPlacementId());
        return new JSONArray().put(imp);
    }
}
