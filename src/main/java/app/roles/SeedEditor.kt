/*
 * Stores a Long seed for one slot under the key seed_<slot> in MMKV.
 */
package app.roles

import com.tencent.mmkv.MMKV

class SeedEditor(private val slot: Int, private val seed: Long) : (MMKV) -> Unit {

    override fun invoke(mmkv: MMKV) {
        mmkv.putLong("seed_${slot}", seed)
    }
}
