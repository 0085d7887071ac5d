// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here.
// Internal SDK class: the callers only use this type in a cast; the call next to it, UnityAdsSDK.a(...), is an
// R8-synthetic SDK accessor, not library API; here it is a plain accessor that keeps what it is given
// (app/async/ActionRunnable.kt).
package com.unity3d.services;

public class UnityAdsSDK {
    UnityAdsSDK() {
    }

    /** Hands a token to the listener that asked for it. */
    public static void a(com.unity3d.ads.IUnityAdsTokenListener listener, String token) {
        listener.onUnityAdsTokenReady(token);
    }
}
