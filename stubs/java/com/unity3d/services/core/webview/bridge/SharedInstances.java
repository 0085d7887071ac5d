// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here.
// Internal SDK class: the callers use this type in a cast, and app/dispatch/CallbackDispatcher.kt calls the SDK's
// R8-synthetic accessor SharedInstances.a(invocation) (stand-in: no WebView bridge runs here, so nothing is invoked).
package com.unity3d.services.core.webview.bridge;

public class SharedInstances {
    SharedInstances() {
    }

    /** Hands a finished invocation back to the WebView bridge; with no bridge running, there is nobody to call. */
    public static void a(Invocation invocation) {
    }
}
