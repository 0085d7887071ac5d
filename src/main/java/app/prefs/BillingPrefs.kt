/*
 * Creates a shared key-value store for billing data on first use and writes an order's expiry
 * timestamp into it through a type-0 SkuDetailsHandler.
 */
package app.prefs

import appcontext.AppContextProvider
import util.ExecutorUtils
import com.tencent.mmkv.MMKV

object BillingPrefs {

    @JvmField
    val prefs: MMKV =
        ExecutorUtils.createMmkv(AppContextProvider.appContext(), "billing_prefs")

    @JvmStatic
    fun recordOrder(timestamp: Long, orderId: String) {
        // The key is built as "pref_" + orderId + "_expires", so each order id gets its own expiry
        // entry.
        ExecutorUtils.edit(prefs, SkuDetailsHandler(orderId, timestamp, 0))
    }
}
