// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here:
// one call coming over the SDK's WebView bridge; the callers only receive it in
// IInvocationCallbackInvoker.invokeCallback.
package com.unity3d.services.core.webview.bridge;

public class Invocation {
    Invocation() {
    }
}
