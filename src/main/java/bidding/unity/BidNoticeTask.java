/*
 * Runnable that sends one Unity bid notification to a URL and logs the HTTP status. The type picks
 * the log label: 0 for loss, 1 for bidder winner, and anything else for display winner. Apart from
 * that label, all three cases do the same request and logging.
 */
package bidding.unity;

import app.ads2.DebugLog;

import app.context.ImpressionTracker;

import com.unity.biddingkit.http.client.HttpResponse;

public final class BidNoticeTask implements Runnable {
    public final int type;
    public final BidState state;
    public final String url;

    public BidNoticeTask(BidState state, String url, int type) {
        this.type = type;
        this.state = state;
        this.url = url;
    }

    @Override
    public final void run() {
        HttpResponse response;
        int type = this.type;
        String url = this.url;
        // The getClass calls on this value throw NullPointerException if the task was built with a
        // null state.
        BidState bidState = this.state;
        switch (type) {
            case 0:
                String lossUrl = url;
                bidState.getClass();
                HttpResponse sendHttpRequest = ImpressionTracker.sendHttpRequest(lossUrl);
                StringBuilder sb = new StringBuilder();
                sb.append("Unity notifyLoss ");
                sb.append(lossUrl);
                sb.append(" with http status ");
                // A null response from sendHttpRequest is logged as the word null instead of a
                // status code.
                sb.append(sendHttpRequest != null ? String.valueOf(sendHttpRequest.statusCode) : "null");
                DebugLog.logChunks(sb.toString());
                return;
            case 1:
                bidState.getClass();
                HttpResponse sendHttpRequest2 = ImpressionTracker.sendHttpRequest(url);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Unity notifyBidderWinner ");
                sb2.append(url);
                sb2.append(" with http status ");
                if (sendHttpRequest2 != null) {
                    // Both branches leave response equal to sendHttpRequest2, so the null check
                    // below decides the logged text.
                    response = sendHttpRequest2;
                } else {
                    response = null;
                }
                sb2.append(response != null ? String.valueOf(response.statusCode) : "null");
                DebugLog.logChunks(sb2.toString());
                return;
            default:
                bidState.getClass();
                HttpResponse sendHttpRequest3 = ImpressionTracker.sendHttpRequest(url);
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Unity notifyDisplayWinner ");
                sb3.append(url);
                sb3.append(" with http status ");
                sb3.append(sendHttpRequest3 != null ? String.valueOf(sendHttpRequest3.statusCode) : "null".toString());
                DebugLog.logChunks(sb3.toString());
                return;
        }
    }
}
