/*
 * Handles an ad click. openClickUrl tags the URL with a click id and reports a click event
 * carrying that id. It then sends store links to the store app, or loads the URL in a new WebView
 * whose downloads go to DownloadClickListener and whose page handling goes to clickClient. Every
 * WebView created this way is also held through a SoftReference in a static set shared by all
 * instances.
 */
package landavik.click;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.j_2;

import com.renrafen.lib.statistical.StatisticalManager;
import com.renrafen.lib.tools.MD5Util;
import com.facebook.internal.u0_2;
import com.lanbelor.ads.avazusdk.LandavikSdk;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;

public final class WebClickHandler {
    /**
     * Static and shared by every instance. Soft references let the WebViews be reclaimed under
     * memory pressure, and nothing here removes entries.
     */
    public static final HashSet openWebViews = new HashSet();
    /**
     * Replaced on each non-store click, so it holds only the latest WebView.
     */
    public WebView webView;
    public final DownloadClickListener downloadListener;
    public final u0_2 clickClient;
    public final Context context;

    public WebClickHandler(Context context) {
        this.downloadListener = new DownloadClickListener(this);
        // Both helpers get this handler, so they can reach its context and state.
        this.clickClient = new u0_2(this, 2);
        this.context = context;
    }

    public static boolean isMarketUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return "play.google.com".equals(host) || "market.android.com".equals(host) || "market".equals(scheme);
    }

    public final void openInStore(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addFlags(8388608);
        intent.addFlags(268435456);
        intent.addFlags(1073741824);
        intent.addFlags(65536);
        // prefer the Play Store app when it can handle the link
        for (ResolveInfo info : this.context.getPackageManager().queryIntentActivities(intent, 0)) {
            if ("com.android.vending".equals(info.activityInfo.packageName)) {
                ActivityInfo activityInfo = info.activityInfo;
                intent.setClassName(activityInfo.packageName, activityInfo.name);
                break;
            }
        }
        // If no activity can be started, the exception is caught and printed, so a click never
        // throws from here.
        try {
            this.context.startActivity(intent);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        TextUtils.isEmpty(Uri.parse(url).getQueryParameter("id"));
    }

    public final void openClickUrl(String url) {
        // The click id is the MD5 of the current millisecond time concatenated with the device id,
        // so clicks in different milliseconds get different ids.
        String clickId = MD5Util.MD5(System.currentTimeMillis() + LandavikSdk.getDeviceId());
        // A null or empty URL is left unchanged; any other URL gets the click id appended.
        url = !TextUtils.isEmpty(url) ? android.support.v4.media.a.D(url, "&clickid=", clickId) : url;
        HashMap hashMap = j_2.k("clickid", clickId);
        // The click is reported with the same id before navigation, whichever path follows.
        StatisticalManager.getInstance().sendEvent(this.context, 4, "landavik_api_ad_click", hashMap);
        if (WebClickHandler.isMarketUrl(url)) {
            this.openInStore(url);
            return;
        }
        // Each non-store click creates a fresh WebView. An earlier one stays reachable only
        // through openWebViews.
        this.webView = new WebView(this.context);
        openWebViews.add(new SoftReference(this.webView));
        WebView view = this.webView;
        // The page runs with JavaScript enabled and network image loading blocked.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBlockNetworkImage(true);
        view.setDownloadListener(this.downloadListener);
        view.setWebViewClient(this.clickClient);
        this.webView.loadUrl(url);
    }
}
