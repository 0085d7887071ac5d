package vip

import app.login.PrefBooleanWriter
import app.prefs.BillingPrefs
import app.prefs.UserPrefs
import util.ExecutorUtils

/**
 * The stored VIP state used by billing: the bound-VIP flag lives in [UserPrefs] ("pref_has_bound_vip"),
 * the expiry and the per-order expiries in [BillingPrefs].
 */
object VipPrefs {

    /** Whether a VIP purchase is bound to this user; false until one has been stored. */
    var isVip: Boolean
        get() = UserPrefs.hasBoundVip()
        set(value) {
            ExecutorUtils.edit(UserPrefs.store, PrefBooleanWriter(value, 5))
        }

    /** Expiry time of the VIP purchase in milliseconds, 0 when none is stored. */
    var expiresTime: Long
        get() = BillingPrefs.prefs.getLong("pref_expires", 0L)
        set(value) {
            ExecutorUtils.edit(BillingPrefs.prefs) { it.putLong("pref_expires", value) }
        }

    /** Records [expiryTime] as the expiry of order [orderId]. */
    fun setVipID(orderId: String, expiryTime: Long) {
        BillingPrefs.recordOrder(expiryTime, orderId)
    }
}
