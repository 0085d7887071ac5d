/*
 * Gates three tracking events behind stored flags. sendOnce reads a boolean from MarketPrefs under
 * a key built from the index. Only while that boolean is false does it apply a SentFlagSetter edit
 * for the index and then track the key at that position.
 */
package analytics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import util.ExecutorUtils;

import com.tencent.mmkv.MMKV;

public abstract class AdSendGate {
    public static final List placementKeys = CollectionsKt.listOf(new String[]{"adrise_adimp_96s_med_1000_1", "adrise_adimp_96s_med_500_1", "adrise_adimp_96s_med_300_1"});

    /**
     * Index must be 0 to 2. A larger value fails at placementKeys.get only after the edit has
     * already been applied.
     */
    public static void sendOnce(int index) {
        MMKV prefs = MarketPrefs.prefs;
        if (!MarketPrefs.prefs.getBoolean(android.support.v4.media.a.d("sent_", index), false)) {
            SentFlagSetter content = new SentFlagSetter(index);
            ExecutorUtils.edit(MarketPrefs.prefs, content);
            EventTracker.INSTANCE.trackEventChecked((String) placementKeys.get(index), null);
        }
    }
}
