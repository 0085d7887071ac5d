/*
 * Provides a one-argument function object whose behaviour is fixed by the constructor's type code.
 * Codes 0–3 and any other code write the held timestamp to a preference key in an MMKV instance
 * passed in. Codes 4 and 5 return the difference between the timestamp and a value read from a
 * ChattedItem.
 */
package app.prefs

import com.tencent.mmkv.MMKV
import ui.ChattedItem

class PrefTimeUpdater(
    @JvmField val timestamp: Long,
    @JvmField val type: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The argument is cast to MMKV in every branch except 4 and 5, so passing anything else
        // throws ClassCastException.
        return when (type) {
            0 -> {
                val mmkv = p1 as MMKV
                mmkv.putLong("pref_expires", timestamp)
                Unit
            }

            1 -> {
                val mmkv = p1 as MMKV
                mmkv.putLong("pref_show_review", timestamp)
                Unit
            }

            2 -> {
                val mmkv = p1 as MMKV
                mmkv.putLong("finishTime", timestamp)
                // Besides storing it, the new finish time is posted to a shared LiveData so
                // observers can react; postValue allows the call from any thread.
                CountdownPrefs.finishTimeLive.postValue(timestamp)
                Unit
            }

            3 -> {
                val mmkv = p1 as MMKV
                mmkv.putLong("show_time", timestamp)
                Unit
            }

            4 -> {
                val chattedItem = p1 as? ChattedItem
                // A null item or a missing session entity counts as a pin date of 0, so the result
                // is then the raw timestamp.
                val stamp = if (chattedItem?.sessionEntity != null) {
                    chattedItem.sessionEntity!!.pinDate
                } else {
                    0L
                }
                // For example, timestamp 5000 and pinDate 2000 yield 3000. The value is boxed as
                // Long and returned, not written anywhere.
                timestamp - stamp
            }

            5 -> {
                val chattedItem = p1 as? ChattedItem
                // Same difference as case 4 but against the last message time; a null item or null
                // time gives the timestamp itself.
                timestamp - (chattedItem?.lastMsgTime ?: 0L)
            }

            else -> {
                // Every type code above 5 or below 0 lands here and stores the native-ad start
                // time.
                val mmkv = p1 as MMKV
                mmkv.putLong("pref_native_ad_start_time", timestamp)
                Unit
            }
        }
    }
}
