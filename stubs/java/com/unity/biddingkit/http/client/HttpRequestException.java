// Stand-in for the Unity copy of BiddingKit (com.unity.biddingkit, vendored by the app; not a public Maven artifact):
// a failed HTTP request, with the response when there was one.
package com.unity.biddingkit.http.client;

public class HttpRequestException extends Exception {
    private final HttpResponse httpResponse;

    public HttpRequestException(Throwable cause, HttpResponse httpResponse) {
        super(cause);
        this.httpResponse = httpResponse;
    }

    public HttpResponse getHttpResponse() {
        return httpResponse;
    }
}
