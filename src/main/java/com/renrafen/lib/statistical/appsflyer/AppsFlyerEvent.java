/*
 * A singleton event sink that stays off until init gets a non-empty dev key. After that, sendEvent
 * and trackAdRevenue write each event to the Android log. The dev key and the debug flag are its
 * only shared state: init writes them and the send methods read them, so init must run first or
 * events are dropped.
 */
package com.renrafen.lib.statistical.appsflyer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.lib.config.GlobalLog;
import com.renrafen.lib.statistical.EventAble;
import com.renrafen.lib.statistical.StatisticalManager;
import com.renrafen.lib.statistical.bean.AdRevenueBean;

import java.util.Map;

/**
 * The AppsFlyer sink (type {@link StatisticalManager#TYPE_APPSFLYER}), set up by
 * {@link StatisticalManager#initAppsFlyer(Context, String, boolean)}. The AppsFlyer SDK is not
 * part of this build, so events are written to the log under the tag "AppsFlyerEvent" once a
 * dev key has been given.
 */
public final class AppsFlyerEvent implements EventAble {

    private static final String TAG = "AppsFlyerEvent";
    private static final AppsFlyerEvent INSTANCE = new AppsFlyerEvent();

    /**
     * Null means the sink is not initialised. The field is volatile so that a key set on one
     * thread is seen by sends on other threads, and a later init with a non-empty key replaces it.
     */
    private volatile String mDevKey;
    private volatile boolean mDebug;

    private AppsFlyerEvent() {
    }

    public static AppsFlyerEvent getInstance() {
        return INSTANCE;
    }

    public void init(@NonNull Context context, @Nullable String devKey, boolean debug) {
        // TextUtils.isEmpty covers both null and "", so neither can switch the sink on, and any
        // key given earlier is kept.
        if (TextUtils.isEmpty(devKey)) {
            GlobalLog.libLog().w("AppsFlyer dev key is empty, AppsFlyer events stay off");
            return;
        }
        mDevKey = devKey;
        mDebug = debug;
    }

    public boolean isInitialized() {
        return mDevKey != null;
    }

    @Override
    public int getType() {
        return StatisticalManager.TYPE_APPSFLYER;
    }

    @Override
    public void sendEvent(@NonNull Context context, boolean check, @NonNull String eventName,
                          @Nullable Map<String, String> params) {
        // This check comes before the name check, so events sent before init are noted as dropped
        // in the library log.
        if (mDevKey == null) {
            GlobalLog.libLog().d("AppsFlyer not initialized, dropped " + eventName);
            return;
        }
        // The check flag is not used here. An empty name is the only one this sink rejects, and it
        // is dropped without any log line.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        Log.i(TAG, eventName + " " + (params == null ? "{}" : params));
    }

    @Override
    public void trackAdRevenue(@NonNull Context context, @NonNull AdRevenueBean bean) {
        if (mDevKey == null) {
            return;
        }
        // The debug flag only adds the bean's full toString before the summary line; the summary
        // is logged either way.
        if (mDebug) {
            Log.d(TAG, "ad revenue " + bean);
        }
        Log.i(TAG, "af_ad_revenue " + bean.getRevenue() + " " + bean.getCurrency()
            + " mediation=" + bean.getMediationName() + " network=" + bean.getAdRevenueNetwork()
            + " unit=" + bean.getAdRevenueUnit());
    }
}
