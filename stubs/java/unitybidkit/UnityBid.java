// Stand-in for the Unity copy of BiddingKit (unitybidkit, vendored by the app; not a public Maven artifact, not served here): only the members the merged code in norvafen/TaskRunnable.kt, norvafen/NorvaFenAd.kt and norvafen/BidResultRunnable.kt uses.
package unitybidkit;

import android.util.Log;

import com.unity.biddingkit.http.client.HttpResponse;

import org.json.JSONObject;

/**
 * A bid parsed from the exchange's OpenRTB response: the first bid of the first seatbid. Fields the response
 * lacks keep their defaults (price 0, so the caller treats it as no bid).
 */
public class UnityBid {
    /** Bid price times 100 (callers divide by 100). */
    public double price;
    /** The ad markup. */
    public String payload = "";
    public String auctionId = "";
    public String winNoticeUrl = "";
    public String lossNoticeUrl = "";

    public UnityBid(HttpResponse response) {
        try {
            byte[] body = response.getBody();
            JSONObject root = new JSONObject(body != null ? new String(body, "UTF-8") : "");
            JSONObject bid = root.getJSONArray("seatbid").getJSONObject(0).getJSONArray("bid").getJSONObject(0);
            auctionId = root.optString("id", "");
            lossNoticeUrl = bid.optString("lurl", "");
            winNoticeUrl = bid.optString("nurl", "");
            payload = bid.optString("adm", "");
            price = bid.getDouble("price") * 100.0d;
        } catch (Exception e) {
            Log.e("UnityBid", "Failed to parse response body", e);
        }
    }
}
