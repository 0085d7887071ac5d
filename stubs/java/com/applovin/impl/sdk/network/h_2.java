// Stand-in for the AppLovin SDK's internal class h_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.impl.sdk.network;

/** A postback request: the URL to call. */
public class h_2 {
    public final String url;

    public h_2(String url) {
        this.url = url;
    }
}
