/*
 * Writes one int for a slot into the given MMKV store, with mode choosing the key; for example,
 * slot 2 in mode 0 writes "offset_2".
 */
package app.roles

import app.prefs.ModelPrefs
import com.tencent.mmkv.MMKV

class RoleOffsetEditor(private val slot: Int, private val value: Int, val mode: Int) : (MMKV) -> Unit {

    override fun invoke(mmkv: MMKV) {
        when (mode) {
            0 -> {mmkv.putInt("offset_${slot}", value) }
            1 -> {mmkv.putInt("temp_offset_${slot}", value) }
            2 -> {mmkv.putInt("ad_pref_reward_${slot}", value)}
            3 -> {mmkv.putInt("extend_${slot}_count", value)}
            else -> {
                // Any mode other than 0 to 3 stores the model and posts the slot to modelLive.
                mmkv.putInt("model_of_${slot}", value)
                ModelPrefs.modelLive.postValue(slot)
            }
        }
    }
}
