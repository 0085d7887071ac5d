// Stand-in for the AppLovin SDK's internal class d (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
// It names the app-side com.applovin.impl.sdk.n_2.
package com.applovin.impl.adview;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.network.f_2;
import com.applovin.impl.sdk.network.i_2;
import com.applovin.sdk.AppLovinPostbackListener;

/** The ad view's postback sender. */
public class d {
    /** The posted postback of the ad view: sent through the SDK's postback service. */
    public static void b(i_2 request, AppLovinPostbackListener listener, n_2 sdk) {
        f_2.a(new f_2(), request, listener);
    }
}
