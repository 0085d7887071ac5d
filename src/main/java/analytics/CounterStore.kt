package analytics

import appcontext.AppContextProvider
import com.tencent.mmkv.MMKV
import util.ExecutorUtils

/**
 * The store of the analytics counters (VipNavigator.trackSentMessages keeps "sent_count" here).
 */
object CounterStore {
    val mmkv: MMKV by lazy { ExecutorUtils.openStore(AppContextProvider.getContext(), "counter_prefs") }
}
