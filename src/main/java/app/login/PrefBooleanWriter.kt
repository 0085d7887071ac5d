/*
 * Writes one Boolean into the given MMKV store under a key picked by an integer code. Code 4 also
 * posts the value to UserPrefs.vipLive before storing it.
 */
package app.login

import com.tencent.mmkv.MMKV
import app.prefs.UserPrefs

class PrefBooleanWriter(
    private val value: Boolean,
    private val key: Int
) : (MMKV) -> Unit {

    override fun invoke(p1: MMKV) {
        p1.let {
            // Any code outside 0 to 11 falls through to the scroll-guide key; for example, 12 and
            // -1 both write has_show_scroll_guide.
            when (key) {
                1 -> it.putBoolean("pref_has_sent", value)
                2 -> it.putBoolean("has_taken", value)
                3 -> it.putBoolean("has_user_info_taken", value)
                0 -> it.putBoolean("pref_is_registered", value)
                4 -> {
                    UserPrefs.vipLive.postValue(value)
                    it.putBoolean("pref_enable_nsfw", value)
                }

                5 -> it.putBoolean("pref_has_bound_vip", value)
                6 -> it.putBoolean("pref_has_logged", value)
                7 -> it.putBoolean("first_permission", value)
                8 -> it.putBoolean("keep_voice_mode", value)
                9 -> it.putBoolean("pref_first_open", value)
                10 -> it.putBoolean("pref_first_open_time", value)
                11 -> it.putBoolean("pref_has_request_post", value)
                else -> it.putBoolean("has_show_scroll_guide", value)
            }
        }
    }
}
