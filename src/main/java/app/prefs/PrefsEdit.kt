package app.prefs

import com.tencent.mmkv.MMKV
import util.ExecutorUtils

/** Runs [writer] against this store now (see [ExecutorUtils.edit]), e.g. `BillingPrefs.prefs.edit(PrefTimeUpdater(t, 0))`. */
fun MMKV.edit(writer: (MMKV) -> Any?) {
    ExecutorUtils.edit(this, writer)
}
