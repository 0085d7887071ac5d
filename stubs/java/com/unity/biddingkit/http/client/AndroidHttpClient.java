// Stand-in for the Unity copy of BiddingKit (com.unity.biddingkit, vendored by the app; not a public Maven artifact):
// its HTTP client, over HttpURLConnection. Only the members the merged code in app/context/ImpressionTracker.kt uses.
package com.unity.biddingkit.http.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class AndroidHttpClient {

    /** The value the caller created the client with (callers pass 1); the client does not read it. */
    public final int mode;
    /** Status codes that count as success. */
    public Set<Integer> successCodes = new HashSet<>();
    /** Status codes after which the request is sent once more. */
    public Set<Integer> retryCodes = new HashSet<>();
    private int connectTimeout;
    private int readTimeout;

    public AndroidHttpClient(int mode) {
        this.mode = mode;
    }

    public void setConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        readTimeout = millis;
    }

    /** Sends the request and returns the response, whatever its status; fails only when nothing came back. */
    public HttpResponse execute(HttpRequest request) throws HttpRequestException {
        HttpResponse response = send(request);
        if (!successCodes.contains(response.getResponseCode()) && retryCodes.contains(response.getResponseCode())) {
            response = send(request);
        }
        return response;
    }

    private HttpResponse send(HttpRequest request) throws HttpRequestException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (request.body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = null;
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    int n;
                    while ((n = stream.read(chunk)) != -1) {
                        buffer.write(chunk, 0, n);
                    }
                    body = buffer.toByteArray();
                }
            }
            return new HttpResponse(code, body);
        } catch (IOException | RuntimeException e) {
            throw new HttpRequestException(e, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
