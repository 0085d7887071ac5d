/*
 * Holds membership state: a VIP flag and an expiry value stored as a Long.
 */
package mivatia.ai.arch.net.bean

data class VipData(
    val isVip: Boolean,
    val expires: Long
)
