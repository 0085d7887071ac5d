// Stand-in for the Facebook SDK's internal class b0_2 (GraphRequest, obfuscated in the SDK, not served here): only the members the merged code in app/imageload/ImageLoader.kt and com/android/billingclient/api/i0_2.kt uses.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

/** One Graph API request. No Graph client is served here, so executing it sends nothing. */
public class b0_2 {

    public final Object accessToken;
    public final String graphPath;
    public final JSONObject graphObject;
    public final x_2 callback;
    /** The request's parameters. */
    public Bundle d;

    public b0_2(Object accessToken, String graphPath, JSONObject graphObject, x_2 callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    /** A POST request to graphPath (what ImageLoader calls RequestFactory.create). */
    public static b0_2 create(Object accessToken, String graphPath, JSONObject graphObject, x_2 callback) {
        return new b0_2(accessToken, graphPath, graphObject, callback);
    }

    /**
     * Executes the request and waits for the response: here always a response without JSON whose
     * error says that the request was not sent; the callback, if any, gets it too.
     */
    public f0_2 c() {
        f0_2 response = new f0_2(null, new IllegalStateException("Graph API not available: request to " + graphPath + " not sent"));
        if (callback != null) {
            callback.a(response);
        }
        return response;
    }
}
