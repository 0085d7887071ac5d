package com.renrafen.lib.appusage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.renrafen.lib.config.GlobalConfig;
import com.renrafen.lib.config.GlobalLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * How long and how often the app has been used: the first-open time (kept from the first run),
 * the install day count (1 on the first calendar day), the number of calendar days with use, and
 * the install referrer once it is known. Also schedules the daily report work.
 */
public final class AppUseInfo {

    /** Told of the install referrer once it is known. */
    public interface ReferrerListener {
        void onReferrer(String referrer);
    }

    private static final String SP_NAME = "_lib_app_use_info_sp";
    private static final String KEY_FIRST_OPEN_TIME = "key_first_open_time";
    private static final String KEY_USE_DAY_COUNT = "key_use_day_count";
    private static final String KEY_LAST_USE_DAY = "key_last_use_day";
    private static final String KEY_REFERRER = "key_referrer";
    private static final String WORK_NAME = "lib_app_use_daily_work";
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    private static volatile AppUseInfo sInstance;

    private final Context mContext;
    private final SharedPreferences mSp;
    private final long mFirstOpenTime;
    private final List<ReferrerListener> mReferrerListeners = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private AppUseInfo(Context context) {
        mContext = context;
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        long first = mSp.getLong(KEY_FIRST_OPEN_TIME, 0L);
        if (first <= 0L) {
            first = System.currentTimeMillis();
            mSp.edit().putLong(KEY_FIRST_OPEN_TIME, first).apply();
        }
        mFirstOpenTime = first;
        GlobalConfig config = GlobalConfig.getInstance();
        config.setGlobalConfig(GlobalConfig.KEY_FIRST_OPEN_TIME, String.valueOf(first));
        String referrer = mSp.getString(KEY_REFERRER, null);
        if (!TextUtils.isEmpty(referrer)) {
            config.setGlobalConfig(GlobalConfig.KEY_REFERRER, referrer);
        }
    }

    /** Needs {@code GlobalConfig.getInstance().init(context)} to have run. */
    public static AppUseInfo getInstance() {
        if (sInstance == null) {
            synchronized (AppUseInfo.class) {
                if (sInstance == null) {
                    sInstance = new AppUseInfo(GlobalConfig.getInstance().getGlobalContext());
                }
            }
        }
        return sInstance;
    }

    /** Time of the first run, in milliseconds. */
    public long getFirstOpenTime() {
        return mFirstOpenTime;
    }

    /** Calendar days since the first run, counting the first day as 1. */
    public long getInstallDayCount() {
        return daysBetween(mFirstOpenTime, System.currentTimeMillis()) + 1;
    }

    /** Counts today as a day of use; later calls on the same calendar day change nothing. */
    public synchronized void addUseDay() {
        long today = dayStart(System.currentTimeMillis());
        if (mSp.getLong(KEY_LAST_USE_DAY, 0L) == today) {
            return;
        }
        mSp.edit()
            .putLong(KEY_LAST_USE_DAY, today)
            .putInt(KEY_USE_DAY_COUNT, mSp.getInt(KEY_USE_DAY_COUNT, 0) + 1)
            .apply();
    }

    /** Number of calendar days on which {@link #addUseDay()} ran. */
    public int getUseDayCount() {
        return mSp.getInt(KEY_USE_DAY_COUNT, 0);
    }

    /** The install referrer, or null while it is not known. */
    @Nullable
    public String getReferrer() {
        return mSp.getString(KEY_REFERRER, null);
    }

    /**
     * Stores the install referrer (the first non-empty one wins), publishes it as
     * {@link GlobalConfig#KEY_REFERRER} and tells the registered listeners on the main thread.
     */
    public void setReferrer(@Nullable String referrer) {
        if (TextUtils.isEmpty(referrer) || !TextUtils.isEmpty(getReferrer())) {
            return;
        }
        mSp.edit().putString(KEY_REFERRER, referrer).apply();
        GlobalConfig.getInstance().setGlobalConfig(GlobalConfig.KEY_REFERRER, referrer);
        final List<ReferrerListener> listeners;
        synchronized (mReferrerListeners) {
            listeners = new ArrayList<>(mReferrerListeners);
            mReferrerListeners.clear();
        }
        for (ReferrerListener listener : listeners) {
            mMainHandler.post(() -> listener.onReferrer(referrer));
        }
    }

    /**
     * The listener hears the referrer once: at once (on the main thread) when it is already known,
     * otherwise when {@link #setReferrer(String)} stores it.
     */
    public void registerReferrer(@NonNull ReferrerListener listener) {
        String referrer = getReferrer();
        if (!TextUtils.isEmpty(referrer)) {
            mMainHandler.post(() -> listener.onReferrer(referrer));
            return;
        }
        synchronized (mReferrerListeners) {
            if (!mReferrerListeners.contains(listener)) {
                mReferrerListeners.add(listener);
            }
        }
    }

    /**
     * Schedules the daily work that reports each of the given events once a day (with the install
     * and use day counts) when a network is connected. Calling it again replaces the event list.
     */
    public void startWork(@NonNull String[] events) {
        Data input = new Data.Builder().putStringArray(AppUseWorker.KEY_EVENTS, events).build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AppUseWorker.class, 1, TimeUnit.DAYS)
            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(input)
            .build();
        workManager().enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request);
    }

    private WorkManager workManager() {
        try {
            return WorkManager.getInstance(mContext);
        } catch (IllegalStateException notInitialized) {
            // No androidx.startup provider in this process (e.g. under a test): initialise here.
            GlobalLog.libLog().w("WorkManager was not initialized, initializing with defaults");
            synchronized (AppUseInfo.class) {
                try {
                    WorkManager.initialize(mContext, new Configuration.Builder().build());
                } catch (IllegalStateException alreadyInitialized) {
                    // another thread did it first
                }
            }
            return WorkManager.getInstance(mContext);
        }
    }

    private static long daysBetween(long from, long to) {
        return Math.max(0L, Math.round((dayStart(to) - dayStart(from)) / (double) DAY_MILLIS));
    }

    /** Local midnight that starts the calendar day of time. */
    private static long dayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
