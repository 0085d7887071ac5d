package com.lanbelor.ads.config.limit;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.ads.logging.AdCommonParams;
import app.tasks.DispatchTask;
import stats.StatsReporter;
import prefs.AdPreferences;
import adrecord.LimitPlatformEntity;
import dao.ImpressionInfoDao;
import dao.LimitPlatformDao;

import com.android.billingclient.api.i0_2;
import com.google.gson.m_2;
import com.lanbelor.ads.config.db.AdsDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Manages ad limit strategies for impressions and clicks: it parses and stores
 * the strategies and records limited platforms when a limit is reached.
 */
public final class AdLimitManager {

    /**
     * One shared background thread for all limit work, started in the static block below.
     */
    public static final HandlerThread handlerThread = new HandlerThread("_lib_ads_limit");

    public final Context context;
    public final ImpressionInfoDao impressionInfoDao;
    /** The limited platforms table (LIMIT_PLATFORMS), observed by AmberAdSdkImpl into limitRecords. */
    public final LimitPlatformDao limitPlatformDao;

    public final ReentrantLock lock = new ReentrantLock();
    public final Handler handler;

    public volatile boolean initialized;
    public volatile AdLimitRequestData.LimitStrategy impressionLimit;
    public volatile AdLimitRequestData.LimitStrategy clickLimit;
    public volatile CopyOnWriteArrayList<LimitPlatformEntity> limitRecords = new CopyOnWriteArrayList<>();

    public static AdLimitManager instance;

    static {
        handlerThread.start();
    }

    /**
     * Constructs an {@code AdLimitManager} instance.
     *
     * @param context The context used to access preferences and the database.
     */
    public AdLimitManager(Context context) {
        // Work posted to this handler runs in order on the limit thread.
        this.handler = new Handler(handlerThread.getLooper());
        this.context = context;
        this.impressionInfoDao = AdsDatabase.getInstance(context).getImpressionInfoDao();
        this.limitPlatformDao = AdsDatabase.getInstance(context).getLimitPlatformDao();

    }

    /**
     * Retrieves the singleton instance of AdLimitManager.
     *
     * @param context The application context.
     * @return The singleton instance of AdLimitManager.
     */
    public static AdLimitManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdLimitManager.class) {
                if (instance == null) {
                    instance = new AdLimitManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Checks whether the limit of the strategy has been reached and, if so, reports it
     * and posts the limited platform records to the handler.
     *
     * @param limitStrategy The limit strategy to check.
     * @param timestamps The list of timestamps for limit tracking.
     * @param mode The mode of the limit (4096 for impression, 4097 for click).
     */
    public void recordLimit(AdLimitRequestData.LimitStrategy limitStrategy, LinkedList<Long> timestamps, int mode) {
        List<LimitPlatformEntity> records = new ArrayList();

        if (limitStrategy != null) {
            Context context;
            HashMap commonParams;

            long time;

            // The limit is hit when the count-th most recent timestamp falls within
            // operatorLimitTime of now. This assumes timestamps are oldest first. Example: count 3
            // with times [..., t1, t2, t3] compares now - t1.
            if (timestamps.size() >= limitStrategy.getLimitCount() &&
                    System.currentTimeMillis() - (Long) timestamps.get(timestamps.size() - limitStrategy.getLimitCount()) <=
                            limitStrategy.getOperatorLimitTime()) {
                Collection<String> platforms = limitStrategy.getLimitPlatforms();
                context = this.context;
                commonParams = AdCommonParams.getCommonParams(context);

                if (mode == 4096) {
                    commonParams.put("reason", "impression");
                } else if (mode == 4097) {
                    commonParams.put("reason", "click");
                }

                if (platforms != null && platforms.size() != 0) {
                    commonParams.put("platform", TextUtils.join("_", platforms));

                } else {
                    // An empty platform list means every platform, reported as "id_all" and stored
                    // as "ID_ALL".
                    commonParams.put("platform", "ID_ALL".toLowerCase());
                }

                StatsReporter.reporter.logEvent(context, "_ad_limit", commonParams);

                if (platforms == null || platforms.size() <= 0) {
                    LimitPlatformEntity record = new LimitPlatformEntity();
                    record.platformId = "ID_ALL";
                    record.limitStartTimestamp = System.currentTimeMillis();
                    record.limitDuration = limitStrategy.getLimitDuration();
                    records.add(record);
                } else {
                    // Every platform record shares one start time.
                    time = System.currentTimeMillis();
                    Iterator iterator = platforms.iterator();

                    while (iterator.hasNext()) {
                        String platform = (String) iterator.next();
                        // Empty platform names are skipped.
                        if (!TextUtils.isEmpty(platform)) {
                            LimitPlatformEntity record = new LimitPlatformEntity();
                            record.platformId = platform;
                            record.limitStartTimestamp = time;
                            record.limitDuration = limitStrategy.getLimitDuration();
                            records.add(record);
                        }
                    }
                }
            }
        }

        // Posted even when records is empty, so the task always runs once per call.
        this.handler.post(new DispatchTask(14, this, records));

    }


    /**
     * Updates the limit data for the ad limit strategies.
     *
     * @param data The JSON string containing the limit data.
     * @param cache Whether to store the data in the preferences.
     */
    public void updateStrategy(String data, boolean cache) {
        // Parsing and swapping the strategies happen under this lock; the nested lock is reentrant
        // and is released below.
        lock.lock();
        if (cache) {
            lock.lock();

            if (data == null) {
                // A null value is cached as "", which clears both limits below.
                data = "";
            }

            AdPreferences.edit(context)
                    .putString("preference_ad_limit_strategy_data_json", data)
                    .apply();

            lock.unlock();
        }

        // Both limits are cleared first, so a failed or unsuccessful parse leaves no limit active.
        impressionLimit = null;
        clickLimit = null;

        if (!TextUtils.isEmpty(data)) {
            m_2 gson = new m_2();
            try {
                AdLimitRequestData requestData = (AdLimitRequestData) gson.c(AdLimitRequestData.class, data);
                if (requestData != null && requestData.isSuccess()) {

                    if (requestData.needOverwrite()) {
                        // The overwrite task runs later on the limit thread, not inside this lock.
                        handler.post(new i0_2(this,29));

                    }
                    AdLimitRequestData.LimitStrategy impressionLimitStrategy = requestData.getImpressionLimitStrategy();
                    if (impressionLimitStrategy != null && impressionLimitStrategy.needCheck()) {
                        impressionLimit = impressionLimitStrategy;
                    }
                    AdLimitRequestData.LimitStrategy clickLimitStrategy = requestData.getClickLimitStrategy();
                    if (clickLimitStrategy != null && clickLimitStrategy.needCheck()) {
                        clickLimit = clickLimitStrategy;

                    }

                }
            } catch (Exception e) {
                // Parse errors are swallowed, and the unlock below still runs; other exceptions
                // thrown before this point would leave the lock held.
                e.printStackTrace();
            }
        }

        lock.unlock();
    }


}
