// Stand-in for the Unity copy of BiddingKit (com.unity.biddingkit, vendored by the app; not a public Maven artifact):
// an HTTP response (status code and body), carried by HttpRequestException.
package com.unity.biddingkit.http.client;

public class HttpResponse {
    private final int responseCode;
    /** The same as getResponseCode(), as a field (read by bidding/unity/BidNoticeTask.java and norvafen/TaskRunnable.kt). */
    public final int statusCode;
    private final byte[] body;

    public HttpResponse(int responseCode, byte[] body) {
        this.responseCode = responseCode;
        this.statusCode = responseCode;
        this.body = body;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public byte[] getBody() {
        return body;
    }
}
