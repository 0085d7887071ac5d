// Stand-in for the AppLovin SDK's internal class f_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;
import java.net.HttpURLConnection;
import java.net.URL;

/** The postback service: calls the request's URL and tells the listener how it went. */
public class f_2 {
    /** The posted dispatch of request (runs on the calling thread). */
    public static void a(f_2 service, h_2 request, AppLovinPostbackListener listener) {
        int code;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                code = connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            code = -1;
        }
        if (listener == null) return;
        if (code >= 200 && code < 300) {
            listener.onPostbackSuccess(request.url);
        } else {
            listener.onPostbackFailure(request.url, code);
        }
    }
}
