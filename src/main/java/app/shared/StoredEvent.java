package app.shared;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of EVENT_LOGS: an auction's id, its exception (if any) and, per bidder, the result,
 * cpm_cents, error and latency_ms values that were recorded.
 */
public final class StoredEvent {
    public String id;
    public String auctionId;
    public String exception;
    /** Bidder name to a map of its recorded values. */
    public final HashMap bidderResults = new HashMap();

    /** The event as sent to the server: auction_id, exception and bidder_data. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("auction_id", auctionId);
        json.put("exception", exception);
        JSONObject bidders = new JSONObject();
        for (Object entry : bidderResults.entrySet()) {
            Map.Entry bidder = (Map.Entry) entry;
            bidders.put(String.valueOf(bidder.getKey()), new JSONObject((Map) bidder.getValue()));
        }
        json.put("bidder_data", bidders);
        return json;
    }
}
