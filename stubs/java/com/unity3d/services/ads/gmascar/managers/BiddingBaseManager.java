// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here.
// Internal SDK class: the callers only use this type in a cast; the call next to it, BiddingBaseManager.b/c(...), is an
// R8-synthetic SDK accessor, not library API; here it is a plain accessor that keeps what it is given
// (app/async/ActionRunnable.kt).
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    BiddingBaseManager() {
    }

    /** The last token and signals handed to this manager. */
    public String token;
    public com.unity3d.services.ads.gmascar.models.BiddingSignals signals;

    public static void b(BiddingBaseManager manager, String token) {
        manager.token = token;
    }

    public static void c(BiddingBaseManager manager, com.unity3d.services.ads.gmascar.models.BiddingSignals signals) {
        manager.signals = signals;
    }
}
