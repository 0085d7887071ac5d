/*
 * Login record; isVip reports true only when the private is_pro field equals 1.
 */
package mivatia.ai.arch.net.bean

data class LoginData(
    val id: Int,
    val uid: String,
    val usage_count: Int,
    val pkg: String,
    val os_name: String,
    val vcode: String,
    val fcm_token: String,
    private val is_pro: Int
) {

    fun isVip() = is_pro == 1
}
