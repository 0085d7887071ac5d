/*
 * Parses an HTTP bid response body as JSON, reading the first bid of the first seatbid into string
 * fields and a price.
 */
package bidding.unity;

import app.ads2.DebugLog;

import com.unity.biddingkit.http.client.HttpResponse;

import org.json.JSONObject;

public final class BidResponse {
    public double price;
    public String lossUrl = "";
    public String noticeUrl = "";
    public String billingUrl = "";
    public String id = "";
    public String markup = "";

    public BidResponse(HttpResponse httpResponse) {
        try {
            // A null body passes null to JSONObject, which throws, so the catch below logs the
            // error and all fields keep their defaults.
            JSONObject root = new JSONObject(httpResponse.getBody() != null ? new String(httpResponse.getBody()) : null);
            JSONObject bid = root.getJSONArray("seatbid").getJSONObject(0).getJSONArray("bid").getJSONObject(0);
            // Fields are assigned in order, so a missing key stops parsing partway; for example, a
            // missing lurl leaves id set and the rest empty.
            this.id = root.getString("id");
            this.lossUrl = bid.getString("lurl");
            this.billingUrl = bid.getString("burl");
            this.noticeUrl = bid.getString("nurl");
            this.markup = bid.getString("adm");
            // The price is multiplied by 100, so 1.25 becomes 125.0. It stays 0 if any earlier
            // read failed.
            this.price = bid.getDouble("price") * 100.0d;
        } catch (Exception e) {
            DebugLog.logError("UnityBid", "Failed to parse response body", e);
        }
    }
}
