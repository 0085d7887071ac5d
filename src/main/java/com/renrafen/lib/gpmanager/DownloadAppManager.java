package com.renrafen.lib.gpmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lanbelor.ads.utils.AdLog;

/**
 * Opens an app's Google Play page for a flow ad's market link (AdLinkUtils.openLink): the market
 * app when one resolves the link, else the Play web page. The referrer is passed on as the
 * link's referrer parameter, as openLink does for web links.
 */
public final class DownloadAppManager {

    private static final DownloadAppManager INSTANCE = new DownloadAppManager();

    private DownloadAppManager() {
    }

    public static DownloadAppManager getInstance() {
        return INSTANCE;
    }

    /** Shows the Play page of {@code appPkg}; a null or empty package does nothing. */
    public void downloadApp(Context context, String appPkg, String referrer) {
        if (context == null || TextUtils.isEmpty(appPkg)) {
            AdLog.logConfig("downloadApp: empty package or null context", null);
            return;
        }
        String query = "?id=" + appPkg + (TextUtils.isEmpty(referrer) ? "" : "&referrer=" + Uri.encode(referrer));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details" + query));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details" + query));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AdLog.logError("downloadApp failed", e);
        }
    }
}
