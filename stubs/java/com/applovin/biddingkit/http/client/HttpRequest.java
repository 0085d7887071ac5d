// Stand-in for the AppLovin copy of BiddingKit (com.applovin.biddingkit, vendored by the app; not a public Maven artifact):
// the base of HttpGet/HttpPost, a plain holder of url, headers, method and body.
package com.applovin.biddingkit.http.client;

import java.util.Map;

public class HttpRequest {
    protected String url;
    protected Map<String, String> headers;
    protected HttpMethod httpMethod;
    protected String contentType;
    protected byte[] content;

    public HttpRequest(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getContent() {
        return content;
    }
}
