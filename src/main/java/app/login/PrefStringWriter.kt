/*
 * Uses the key code to decide how to read its argument. For codes 0 to 4, the argument is treated
 * as an MMKV store and the string is written to it. For any other code, the argument is parsed as
 * an integer flag and passed to Preferences2.setFirstUse.
 */
package app.login

import com.tencent.mmkv.MMKV
import app.ui.UiUtils
import app.firstuse.Preferences2

class PrefStringWriter(
    private val value: String,
    private val key: Int
) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        // The cast is only reached for codes 0 to 4, and code 4 lands in the else branch and
        // writes history_list.
        if (key in 0..4) {
            (any as MMKV).let {
                when (key) {
                    1 -> it.putString("pref_nickname", value)
                    2 -> it.putString("pref_uid", value)
                    3 -> it.putString("pref_fcm_token", value)
                    0 -> it.putString("pref_avatar_url", value)
                    else -> it.putString("history_list", value)
                }
            }
        } else {
            // "3" gives true and "0" gives false; a non-numeric string gives null, so nothing is
            // saved and no toast appears.
            val vipFlag = (any as String).toIntOrNull()?.let { it > 0 }
            vipFlag?.let {
                Preferences2.setFirstUse(value, it)
                UiUtils.showToastMessage("save success")
            }
        }
    }
}
