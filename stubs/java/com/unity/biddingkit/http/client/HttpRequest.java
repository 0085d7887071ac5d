// Stand-in for the Unity copy of BiddingKit (com.unity.biddingkit, vendored by the app; not a public Maven artifact):
// an HTTP request: a GET of url, or a POST of body to url. Only the members the merged code in app/context/ImpressionTracker.kt uses.
package com.unity.biddingkit.http.client;

public class HttpRequest {
    public final String url;
    public final byte[] body;

    /** A GET of url. */
    public HttpRequest(String url) {
        this(url, null);
    }

    /** A POST of body to url (a GET when body is null). */
    public HttpRequest(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }
}
