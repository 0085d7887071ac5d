// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here.
// Internal SDK class: the callers only use this type in a cast; the call next to it, SdkProperties.a(...), is an
// R8-synthetic SDK accessor, not library API; here it reports the failure to the listener
// (norvafen/TaskRunnable.kt).
package com.unity3d.services.core.properties;

public class SdkProperties {
    SdkProperties() {
    }

    /** Tells an initialization listener that initialization failed (norvafen/TaskRunnable.kt case 2). */
    public static void a(com.unity3d.ads.IUnityAdsInitializationListener listener,
            com.unity3d.ads.UnityAds.UnityAdsInitializationError error, String message) {
        listener.onInitializationFailed(error, message);
    }
}
