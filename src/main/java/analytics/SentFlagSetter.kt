/*
 * Stores true in MMKV under the key "sent_" plus slot.
 */
package analytics

import com.tencent.mmkv.MMKV

class SentFlagSetter(val slot: Int) : (MMKV) -> Unit {
    val sent = true
    override fun invoke(p1: MMKV) {
        p1.putBoolean("sent_" + this.slot, this.sent)
    }
}
