// Stand-in for the Unity copy of BiddingKit (unitybidkit, vendored by the app; not a public Maven artifact, not served here): only the members the merged code in norvafen/TaskRunnable.kt, norvafen/NorvaFenAd.kt and norvafen/BidResultRunnable.kt uses.
package unitybidkit;

import android.util.Log;

import com.unity.biddingkit.http.client.AndroidHttpClient;
import com.unity.biddingkit.http.client.HttpRequest;
import com.unity.biddingkit.http.client.HttpResponse;
import com.unity.biddingkit.http.util.HttpStatusSets;

/** Sends one notice URL of an auction (type 0 loss, 1 win); the result is only logged. */
public class BidNotifyTask implements Runnable {
    public final BidNotifier notifier;
    public final String url;
    public final int type;

    public BidNotifyTask(BidNotifier notifier, String url, int type) {
        this.notifier = notifier;
        this.url = url;
        this.type = type;
    }

    @Override
    public void run() {
        AndroidHttpClient client = new AndroidHttpClient(1);
        client.setConnectTimeout(30000);
        client.setReadTimeout(2000);
        client.successCodes = HttpStatusSets.successCodes;
        client.retryCodes = HttpStatusSets.retryCodes;
        HttpResponse response = null;
        try {
            response = client.execute(new HttpRequest(url));
        } catch (Exception e) {
            Log.e("AndroidHttpClient", "Unable to send request: ", e);
        }
        Log.d("UnityBidder", (type == 0 ? "notifyLoss " : "notifyWin ") + url + " with http status "
                + (response != null ? String.valueOf(response.statusCode) : "null"));
    }
}
