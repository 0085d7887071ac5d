package com.applovin.biddingkit.http.client;

import android.util.Log;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * Class to store information about the HTTP response.
 */
public class HttpResponse {
    private static final String TAG = "HttpResponse";
    private String url;
    private int status;
    private byte[] body;
    private Map<String,List<String>> headers;

    /**
     * Instantiates a new Http response.
     *
     * @param urlConnection the connection
     * @param content       the content of the body of the response
     */
    public HttpResponse(HttpURLConnection urlConnection, byte[] content) {
        // If reading the connection fails, the error is only logged: status stays 0, url and
        // headers stay null.
        try {
            this.status = urlConnection.getResponseCode();
            this.url = urlConnection.getURL().toString();
            this.headers = urlConnection.getHeaderFields();
        } catch (Throwable th) {
            Log.e(TAG, "Failed to create HttpResponse", th);
        }
        // Assigned outside the try so the body is kept even when status or headers fail.
        this.body = content;
    }

    /**
     * Gets the body of the HTTP response as a byte array
     * @return - body of the http response.
     */
    public byte[] getBody() {
        return body;
    }

    /**
     * Gets the body of the HTTP response as a string
     * @return - body of the http response as a string or null if the response has no body.
     */
    public String getBodyAsString() {
        // Decodes with the platform default charset; a null body gives null, not an empty string.
        return body != null ? new String(body) : null;
    }

    /**
     * Gets the headers included in the HTTP response
     * @return - headers included in the response.
     */
    public Map<String, List<String>> getHeaders() {
        return headers;
    }
    /**
     * Gets the HTTP status of the response.
     * @return - the http status of the response.
     */
    public int getStatus() {
        return status;
    }

    /**
     * The URL that this response was received from.
     *
     * @return The response URL.
     */
    public String getUrl() {
        return url;
    }


}
