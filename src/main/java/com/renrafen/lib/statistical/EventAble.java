package com.renrafen.lib.statistical;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.lib.statistical.bean.AdRevenueBean;

import java.util.Map;

/**
 * One statistics sink (Firebase, Facebook, AppsFlyer ...) registered with
 * {@link StatisticalManager#addEventAble(EventAble)}. Events reach it when their type mask holds
 * its {@link #getType()} bit.
 */
public interface EventAble {

    /** The sink's type bit, one of the {@code StatisticalManager.TYPE_*} values. */
    int getType();

    /**
     * Sends one event. With check set, the sink applies its own rules (event controllers, name
     * limits) and may drop it; without, it is sent as is.
     */
    void sendEvent(@NonNull Context context, boolean check, @NonNull String eventName,
                   @Nullable Map<String, String> params);

    /** Reports the revenue of one ad impression. */
    void trackAdRevenue(@NonNull Context context, @NonNull AdRevenueBean bean);
}
