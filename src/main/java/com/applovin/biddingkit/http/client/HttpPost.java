package com.applovin.biddingkit.http.client;

import java.util.Map;

/**
 * Class to store information about a request using a HTTP POST.
 */
public class HttpPost extends HttpRequest {

    /**
     * Instantiates a new Http post.
     *
     * @param url         the url
     * @param headers     the headers
     * @param contentType the content type
     * @param content     the content
     */
    public HttpPost(String url, Map<String, String> headers, String contentType, byte[] content) {
        super(url, headers);
        this.httpMethod = HttpMethod.POST;
        // Content type and body are kept as given; the byte array is stored by reference, not
        // copied.
        this.contentType = contentType;
        this.content = content;
    }
}
