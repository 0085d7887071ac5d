/*
 * Holds a login response's usage counters, device details and a private pro flag.
 */
package mivatia.ai.arch.net.user

import androidx.annotation.Keep

@Keep
data class LoginData(
    val id: Int,
    val uid: String,
    val usage_count: Int,
    val pro_usage_count: Int,
    val usage_limit: Int,
    val pkg: String,
    val os_name: String,
    val vcode: String,
    val fcm_token: String,
    private val is_pro: Int,
) {
    /**
     * Only an is_pro value of 1 counts as VIP; 0 or anything else gives false.
     */
    fun isVip() = is_pro == 1
}
