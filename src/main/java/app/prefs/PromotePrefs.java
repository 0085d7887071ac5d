/*
 * Caps how many times a promotion may show in one day. It keeps a "show_time" timestamp and a
 * "show_cnt" count in a MMKV store opened through openSharedStore.
 */
package app.prefs;

import com.tencent.mmkv.MMKV;

import appcontext.AppContextProvider;

import app.config2.ModelSwitchStore;

import app.crop.work.PrefBarAction;

import app.ui.TimeFormatter;

import util.ExecutorUtils;

public abstract class PromotePrefs {
    public static final MMKV store = ExecutorUtils.openSharedStore(AppContextProvider.getContext(), "promote_prefs");

    public static boolean shouldShowPromote() {
        long showTime = store.getLong("show_time", 0L);

        // When the last show fell on an earlier day, an edit with value 0 is queued before the
        // limit check.
        if (!TimeFormatter.INSTANCE.isSameDayInZone(showTime, System.currentTimeMillis())) {
            ExecutorUtils.edit(store, new PrefBarAction(0, 6));
        }

        // With a count of 0, a configured limit of 0 still gives false.
        return store.getInt("show_cnt", 0) < ModelSwitchStore.INSTANCE.getState().getConfig().getShowLimit();
    }

    public static void recordPromoteShown() {
        // On a new day the current time is stored and 1 is written. On the same day, the stored
        // count plus 1 is written instead.
        if (!TimeFormatter.INSTANCE.isSameDayInZone(store.getLong("show_time", 0L), System.currentTimeMillis())) {
            ExecutorUtils.edit(store, new PrefTimeUpdater(System.currentTimeMillis(), 3));
            ExecutorUtils.edit(store, new PrefBarAction(1, 6));
        } else {
            ExecutorUtils.edit(store, new PrefBarAction(store.getInt("show_cnt", 0) + 1, 6));
        }
    }
}
