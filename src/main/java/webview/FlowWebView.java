package webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView a flow ad's web page is shown in (the web branch of
 * com.lanbelor.ads.interstitial.flow.FlowInterstitialActivity): JavaScript and DOM storage are on,
 * and the page is laid out at the view's width.
 */
public class FlowWebView extends WebView {

    public FlowWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
