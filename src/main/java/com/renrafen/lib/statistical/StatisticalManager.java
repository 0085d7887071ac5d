package com.renrafen.lib.statistical;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.lib.config.GlobalConfig;
import com.renrafen.lib.config.GlobalLog;
import com.renrafen.lib.statistical.appsflyer.AppsFlyerEvent;
import com.renrafen.lib.statistical.bean.AdRevenueBean;
import com.renrafen.lib.statistical.privacy.PrivacyManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends events to the registered statistics sinks. An event carries a type mask; each sink whose
 * {@link EventAble#getType()} bit is in the mask gets it. "All" events use the default mask built
 * with {@link #addDefaultType(int)}. Nothing is sent once the user has refused data collection
 * (see {@link PrivacyManager#canSendEvent(Context, boolean)}).
 */
public final class StatisticalManager {

    public static final int TYPE_ADJUST = 2;
    public static final int TYPE_FIREBASE = 4;
    public static final int TYPE_APPSFLYER = 8;
    public static final int TYPE_FACEBOOK = 16;

    private static final StatisticalManager INSTANCE = new StatisticalManager();

    private final List<EventAble> mEventAbles = new CopyOnWriteArrayList<>();
    private volatile int mDefaultTypes;

    private StatisticalManager() {
    }

    public static StatisticalManager getInstance() {
        return INSTANCE;
    }

    /** Registers a sink; registering the same sink again changes nothing. */
    public void addEventAble(@NonNull EventAble eventAble) {
        if (!mEventAbles.contains(eventAble)) {
            mEventAbles.add(eventAble);
        }
    }

    /** Adds type bits to the mask used by the sendAllEvent calls. */
    public synchronized void addDefaultType(int type) {
        mDefaultTypes |= type;
    }

    public int getDefaultTypes() {
        return mDefaultTypes;
    }

    /** Sets up the AppsFlyer sink and registers it (type {@link #TYPE_APPSFLYER}). */
    public void initAppsFlyer(@NonNull Context context, @Nullable String devKey, boolean debug) {
        AppsFlyerEvent appsFlyer = AppsFlyerEvent.getInstance();
        appsFlyer.init(context, devKey, debug);
        addEventAble(appsFlyer);
    }

    public void sendEvent(@NonNull Context context, int types, @NonNull String eventName) {
        sendEvent(context, true, types, eventName, null);
    }

    public void sendEvent(@NonNull Context context, int types, @NonNull String eventName,
                          @Nullable Map<String, String> params) {
        sendEvent(context, true, types, eventName, params);
    }

    /**
     * Sends to every sink whose type bit is in types. check lets the sinks apply their own rules
     * and also requires the user's consent where the privacy level asks for it.
     */
    public void sendEvent(@NonNull Context context, boolean check, int types, @NonNull String eventName,
                          @Nullable Map<String, String> params) {
        if (!PrivacyManager.getInstance().canSendEvent(context, check)) {
            GlobalLog.libLog().d("event dropped by privacy settings: " + eventName);
            return;
        }
        for (EventAble eventAble : mEventAbles) {
            if ((eventAble.getType() & types) != 0) {
                try {
                    eventAble.sendEvent(context, check, eventName, params);
                } catch (Throwable e) {
                    GlobalLog.libLog().e("sendEvent " + eventName + " failed on type " + eventAble.getType(), e);
                }
            }
        }
    }

    /** Sends to the default sinks, checked. */
    public void sendAllEvent(@NonNull Context context, @NonNull String eventName,
                             @Nullable Map<String, String> params) {
        sendEvent(context, true, mDefaultTypes, eventName, params);
    }

    /** Sends to the default sinks; check false sends the event past the sinks' rules. */
    public void sendAllEvent(@NonNull Context context, boolean check, @NonNull String eventName,
                             @Nullable Map<String, String> params) {
        sendEvent(context, check, mDefaultTypes, eventName, params);
    }

    public void sendAppsFlyerEvent(@NonNull String eventName) {
        sendEvent(GlobalConfig.getInstance().getGlobalContext(), TYPE_APPSFLYER, eventName);
    }

    /** Goes only to a registered Adjust sink; without one nothing is sent. */
    public void sendAdJustEvent(@NonNull String eventName) {
        sendEvent(GlobalConfig.getInstance().getGlobalContext(), TYPE_ADJUST, eventName);
    }

    /** Reports one impression's revenue to every registered sink. */
    public void trackAdRevenue(@NonNull AdRevenueBean bean) {
        Context context = GlobalConfig.getInstance().getGlobalContext();
        if (!PrivacyManager.getInstance().canSendEvent(context, true)) {
            GlobalLog.libLog().d("ad revenue dropped by privacy settings: " + bean);
            return;
        }
        for (EventAble eventAble : mEventAbles) {
            try {
                eventAble.trackAdRevenue(context, bean);
            } catch (Throwable e) {
                GlobalLog.libLog().e("trackAdRevenue failed on type " + eventAble.getType(), e);
            }
        }
    }
}
