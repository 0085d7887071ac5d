/*
 * Runs each period that AppUseInfo.startWork schedules. It reads the event names from the input
 * data and sets the global context, then builds AppUseInfo. It sends every event with the same two
 * day-count params, and with no events it does nothing.
 */
package com.renrafen.lib.appusage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.renrafen.lib.config.GlobalConfig;
import com.renrafen.lib.statistical.StatisticalManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The daily work scheduled by {@link AppUseInfo#startWork(String[])}: sends each configured event
 * to the default statistics sinks with the install and use day counts.
 */
public final class AppUseWorker extends Worker {

    static final String KEY_EVENTS = "key_app_use_events";

    public AppUseWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String[] events = getInputData().getStringArray(KEY_EVENTS);
        if (events == null || events.length == 0) {
            return Result.success();
        }
        // A worker can start in a process where nothing has called init yet, and
        // AppUseInfo.getInstance would then throw from getGlobalContext.
        GlobalConfig.getInstance().init(getApplicationContext());
        AppUseInfo info = AppUseInfo.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("install_days", String.valueOf(info.getInstallDayCount()));
        // The two values are read once, before the loop, so every event of one run carries
        // identical counts.
        params.put("use_days", String.valueOf(info.getUseDayCount()));
        for (String event : events) {
            StatisticalManager.getInstance().sendAllEvent(getApplicationContext(), event, params);
        }
        return Result.success();
    }
}
