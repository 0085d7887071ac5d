/*
 * Static helpers for ad clicks: a connectivity check, a click opener that routes a link by its URI
 * scheme, and a picker that chooses the localized message of flow ad data. openLink sends http and
 * https links to a VIEW intent with a referrer appended and hands market links to
 * DownloadAppManager; any other scheme is dropped without a log or error.
 */
package com.lanbelor.ads.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.renrafen.lib.gpmanager.DownloadAppManager;
import com.lanbelor.ads.data.FlowAdData;
import com.lanbelor.ads.data.FlowMsg;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AdLinkUtils {

    public static final AtomicLong idCounter = new AtomicLong(1);

    /**
     * 判断网络是否连接，需要ACCESS_NETWORK_STATE权限
     *
     * @return boolean 网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            final NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            // A network that is still connecting already counts as connected.
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * 跳转至应用商店
     *
     * @param context    上下文环境
     * @param linkUrl    应用商店连接
     * @param extraValue 需要标输入的extraValue
     *                   linkUrl referrer=extraValue_packageName
     */
    public static void openLink(Context context, String linkUrl, String extraValue) {
        if (TextUtils.isEmpty(linkUrl) || context == null) {
            AdLog.logConfig("点击跳转失败：广告跳转链接为空或context为空", null);
            return;
        }
        Uri uri = Uri.parse(linkUrl);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The referrer is extraValue and the app package joined by an underscore, appended
                // with an ampersand: for extraValue f and package p.q the URI becomes linkUrl
                // followed by &referrer=f_p.q.
                intent.setData(Uri.parse(linkUrl + "&referrer=" + extraValue + "_" + context.getPackageName()));// 根据传进来的链接打开浏览器或跳转到应用商店页面
                // NEW_TASK is needed because the context need not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Error !", Toast.LENGTH_LONG).show();
            }
        } else if ("market".equals(scheme)) {
            // The package comes from the id query parameter and is passed on as is, null when
            // absent.
            String appPkg = uri.getQueryParameter("id");
            DownloadAppManager.getInstance().downloadApp(context, appPkg, extraValue);
        }
    }

    /**
     * flowAdData must not be null. Picks the message in the device language, else the last one
     * tagged en, else the first; returns null for a null or empty list. For device language fr and
     * messages tagged de, en, en, the third is returned.
     */
    public static FlowMsg pickFlowMsg(FlowAdData flowAdData) {
        List<FlowMsg> flowMsgList = flowAdData.getFlowMsgList();
        if (flowMsgList == null) {
            return null;
        }
        String defaultLanguage = Locale.getDefault().getLanguage();
        FlowMsg defaultFlowMsg = null;
        for (FlowMsg f : flowMsgList) {
            String lang = f.getLanguage();
            if (!TextUtils.isEmpty(lang) && lang.equals(defaultLanguage)) {
                return f;
            }
            if ("en".equals(lang)) {
                defaultFlowMsg = f;
            }
        }
        if (defaultFlowMsg != null) {
            return defaultFlowMsg;
        }
        if (flowMsgList.size() > 0) {
            return flowMsgList.get(0);
        }
        return null;
    }
}
