// Stand-in for the AppLovin copy of BiddingKit (com.applovin.biddingkit, vendored by the app; not a public Maven artifact):
// HTTP methods of HttpRequest.
package com.applovin.biddingkit.http.client;

public enum HttpMethod {
    GET,
    POST
}
