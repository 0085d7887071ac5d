package com.renrafen.lib.statistical.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.lib.appusage.AppUseInfo;
import com.renrafen.lib.config.GlobalConfig;
import com.renrafen.lib.config.GlobalLog;
import com.renrafen.lib.statistical.EventAble;
import com.renrafen.lib.statistical.StatisticalManager;
import com.renrafen.lib.statistical.Utils;
import com.renrafen.lib.statistical.bean.AdRevenueBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The Facebook app-events sink (type {@link StatisticalManager#TYPE_FACEBOOK}). The Facebook SDK
 * is not part of this build, so the events, once the sink is initialised, are written to the log
 * under the tag "FacebookEvent" with the app's Facebook config code.
 */
public final class FacebookEvent implements EventAble {

    private static final String TAG = "FacebookEvent";
    private static final String SP_NAME = "_lib_statistical_facebook_sp";
    private static final String KEY_DEEP_LINK_SENT = "key_deep_link_sent";
    /** Facebook's rule for event names: 2 to 40 of letters, digits, '_', '-' or space. */
    private static final Pattern VALID_NAME = Pattern.compile("[0-9a-zA-Z_][0-9a-zA-Z _-]{1,39}");

    private static final FacebookEvent INSTANCE = new FacebookEvent();

    private volatile String mConfigCode;

    private FacebookEvent() {
    }

    public static FacebookEvent getInstance() {
        return INSTANCE;
    }

    /** Keeps the app's Facebook config code; events sent before this are dropped. */
    public void init(@NonNull Context context, @Nullable String configCode) {
        if (TextUtils.isEmpty(configCode)) {
            GlobalLog.libLog().w("FacebookEvent.init without a config code, events stay off");
            return;
        }
        mConfigCode = configCode;
    }

    public boolean isInitialized() {
        return mConfigCode != null;
    }

    @Override
    public int getType() {
        return StatisticalManager.TYPE_FACEBOOK;
    }

    @Override
    public void sendEvent(@NonNull Context context, boolean check, @NonNull String eventName,
                          @Nullable Map<String, String> params) {
        sendEvent(context, check, eventName, 0.0, Utils.map2Bundle(params));
    }

    /** Sends one app event; valueToSum is the amount Facebook adds up for the event (0 for none). */
    public void sendEvent(@NonNull Context context, boolean check, @NonNull String eventName,
                          double valueToSum, @Nullable Bundle params) {
        String configCode = mConfigCode;
        if (configCode == null) {
            GlobalLog.libLog().d("FacebookEvent not initialized, dropped " + eventName);
            return;
        }
        if (check && !VALID_NAME.matcher(eventName).matches()) {
            GlobalLog.libLog().w("invalid facebook event name: " + eventName);
            return;
        }
        Log.i(TAG, "[" + configCode + "] " + eventName + " valueToSum=" + valueToSum + " " + params);
    }

    /** Sent as Facebook's "AdImpression" event with the revenue as its value. */
    @Override
    public void trackAdRevenue(@NonNull Context context, @NonNull AdRevenueBean bean) {
        Bundle params = new Bundle();
        params.putString("fb_currency", bean.getCurrency());
        params.putString("ad_type", bean.getMediationName());
        if (bean.getAdRevenueNetwork() != null) {
            params.putString("ad_network", bean.getAdRevenueNetwork());
        }
        if (bean.getAdRevenueUnit() != null) {
            params.putString("ad_unit", bean.getAdRevenueUnit());
        }
        sendEvent(context, false, "AdImpression", bean.getRevenue(), params);
    }

    /**
     * Once per install: when the install referrer is known and comes from a Facebook campaign,
     * sends "fb_deep_link_install" with the referrer's campaign fields to the default sinks.
     */
    public void sendAnalysisByDeepLink() {
        final Context context = GlobalConfig.getInstance().getGlobalContext();
        final SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_DEEP_LINK_SENT, false)) {
            return;
        }
        AppUseInfo.getInstance().registerReferrer(referrer -> {
            if (sp.getBoolean(KEY_DEEP_LINK_SENT, false)) {
                return;
            }
            sp.edit().putBoolean(KEY_DEEP_LINK_SENT, true).apply();
            Uri uri = Uri.parse("referrer://install?" + referrer);
            String source = uri.getQueryParameter("utm_source");
            if (source == null || !source.toLowerCase(Locale.ROOT).contains("facebook")) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("utm_source", source);
            putIfPresent(params, "utm_campaign", uri.getQueryParameter("utm_campaign"));
            putIfPresent(params, "utm_content", uri.getQueryParameter("utm_content"));
            StatisticalManager.getInstance().sendAllEvent(context, "fb_deep_link_install", params);
        });
    }

    private static void putIfPresent(Map<String, String> params, String key, @Nullable String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
