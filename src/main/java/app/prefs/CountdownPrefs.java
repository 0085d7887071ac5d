/*
 * Keeps a countdown finish time in the "countdown_prefs" store and reports whether that time,
 * compared with System.currentTimeMillis, is still ahead.
 */
package app.prefs;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import appcontext.AppContextProvider;

import util.ExecutorUtils;

public abstract class CountdownPrefs {
    public static final MMKV store = ExecutorUtils.openSharedStore(AppContextProvider.getContext(), "countdown_prefs");
    /**
     * Reads the stored finish time once, at class initialization.
     */
    public static final MutableLiveData<Long> finishTimeLive = new MutableLiveData<>(getFinishTime());
    public static final MutableLiveData<Long> finishTimeLiveAlias = finishTimeLive;

    public static long getFinishTime() {
        return store.getLong("finishTime", 0L);
    }

    public static boolean isCountingDown() {
        // A finish time of 0 (the default) or any past moment gives false; for example, finish
        // 5000 at now 4000 gives 1000 > 0, which is true.
        return getFinishTime() - System.currentTimeMillis() > 0L;
    }

    // Clears a finish time that has already passed
    public static void startCountdown() {
        if (!isCountingDown() && getFinishTime() != 0 && getFinishTime() != 0) {
            ExecutorUtils.edit(CountdownPrefs.store, new PrefTimeUpdater(0L, 2));
        }
    }
}
