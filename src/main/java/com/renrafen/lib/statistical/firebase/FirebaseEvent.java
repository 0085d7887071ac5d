package com.renrafen.lib.statistical.firebase;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renrafen.lib.config.GlobalLog;
import com.renrafen.lib.statistical.EventAble;
import com.renrafen.lib.statistical.StatisticalManager;
import com.renrafen.lib.statistical.Utils;
import com.renrafen.lib.statistical.bean.AdRevenueBean;
import com.renrafen.lib.statistical.firebase.extra.DefaultEventController;
import com.renrafen.lib.statistical.firebase.extra.EventController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Firebase Analytics sink (type {@link StatisticalManager#TYPE_FIREBASE}). A checked event is
 * sent when the default controller or one of the added controllers allows it.
 */
public final class FirebaseEvent implements EventAble {

    private static final FirebaseEvent INSTANCE = new FirebaseEvent();

    private volatile EventController mDefaultController = new DefaultEventController();
    private final List<EventController> mControllers = new CopyOnWriteArrayList<>();
    private final Map<String, String> mUserProperties = new HashMap<>();

    private FirebaseEvent() {
    }

    public static FirebaseEvent getInstance() {
        return INSTANCE;
    }

    public void setDefaultEventController(@NonNull DefaultEventController controller) {
        mDefaultController = controller;
    }

    public void addEventController(@NonNull EventController controller) {
        if (!mControllers.contains(controller)) {
            mControllers.add(controller);
        }
    }

    /** Whether a checked event passes the controllers. */
    public boolean needSend(@NonNull Context context, @NonNull String eventName) {
        if (mDefaultController.needSend(context, eventName)) {
            return true;
        }
        for (EventController controller : mControllers) {
            if (controller.needSend(context, eventName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the user properties (a later value for a key replaces the earlier one). The Firebase
     * Analytics stand-in of this build has no user-property call, so they are kept and logged here.
     */
    public void updateUserPropertys(@NonNull Context context, @Nullable Map<String, String> properties) {
        if (properties == null || properties.isEmpty()) {
            return;
        }
        synchronized (mUserProperties) {
            mUserProperties.putAll(properties);
        }
        GlobalLog.libLog().d("firebase user properties: " + properties);
    }

    /** A copy of the user properties set so far. */
    @NonNull
    public Map<String, String> getUserProperties() {
        synchronized (mUserProperties) {
            return new HashMap<>(mUserProperties);
        }
    }

    @Override
    public int getType() {
        return StatisticalManager.TYPE_FIREBASE;
    }

    @Override
    public void sendEvent(@NonNull Context context, boolean check, @NonNull String eventName,
                          @Nullable Map<String, String> params) {
        if (check && !needSend(context, eventName)) {
            GlobalLog.libLog().d("firebase event not allowed by controllers: " + eventName);
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, Utils.map2Bundle(params));
    }

    /** Sent as Firebase's "ad_impression" event with its standard parameters. */
    @Override
    public void trackAdRevenue(@NonNull Context context, @NonNull AdRevenueBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", bean.getMediationName());
        if (bean.getAdRevenueNetwork() != null) {
            bundle.putString("ad_source", bean.getAdRevenueNetwork());
        }
        if (bean.getAdRevenueUnit() != null) {
            bundle.putString("ad_unit_name", bean.getAdRevenueUnit());
        }
        if (bean.getAdRevenuePlacement() != null) {
            bundle.putString("ad_placement", bean.getAdRevenuePlacement());
        }
        bundle.putString("currency", bean.getCurrency());
        bundle.putDouble("value", bean.getRevenue());
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", bundle);
    }
}
