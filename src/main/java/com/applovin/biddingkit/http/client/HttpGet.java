package com.applovin.biddingkit.http.client;

import java.util.Map;

/**
 * Class to hold information a request that uses HTTP Method.GET
 */
public class HttpGet extends HttpRequest {

    /**
     * Instantiates a new Http get.
     *
     * @param url     the url
     * @param headers the headers
     */
    public HttpGet(String url, Map<String, String> headers) {
        super(url, headers);
        // Set after super() because the base constructor takes only url and headers.
        this.httpMethod = HttpMethod.GET;
    }
}
