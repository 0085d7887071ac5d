// Stand-in for the AppLovin SDK's internal class i_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package com.applovin.impl.sdk.network;

/** A postback request made by an ad view. */
public class i_2 extends h_2 {
    public i_2(String url) {
        super(url);
    }
}
