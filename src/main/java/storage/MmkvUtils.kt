package storage

import com.tencent.mmkv.MMKV

/** Small operations on an MMKV store. */
object MmkvUtils {

    /** Drops the value stored under [key] in [store]. */
    @JvmStatic
    fun remove(store: MMKV, key: String) {
        store.removeValueForKey(key)
    }
}
