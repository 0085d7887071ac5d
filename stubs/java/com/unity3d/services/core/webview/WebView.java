// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here.
// Internal SDK WebView: the callers only use this type in a cast; the call next to it, WebView.a(...),
// is an R8-synthetic SDK accessor, not library API; here it evaluates the script in the view
// (norvafen/TaskRunnable.kt).
package com.unity3d.services.core.webview;

import android.content.Context;

public class WebView extends android.webkit.WebView {
    WebView(Context context) {
        super(context);
    }

    /** Evaluates a script in the web view (norvafen/TaskRunnable.kt case 3). */
    public static void a(WebView webView, String script, android.webkit.ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }
}
