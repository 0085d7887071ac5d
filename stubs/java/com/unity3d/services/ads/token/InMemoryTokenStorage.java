// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here.
// Internal SDK class: the callers use this type in a cast, and app/dispatch/CallbackDispatcher.kt calls the SDK's
// R8-synthetic accessor InMemoryTokenStorage.a(token) (stand-in: keeps the token in memory).
package com.unity3d.services.ads.token;

public class InMemoryTokenStorage {
    InMemoryTokenStorage() {
    }

    /** The last token generated; null until one arrives. */
    private static volatile String token;

    /** Keeps a newly generated token. */
    public static void a(String newToken) {
        token = newToken;
    }
}
