package com.android.billingclient.api

/**
 * A flag guarded by the object's own monitor; [kind] tells the users apart. Kind 2 (app/nativecache/NativeAdCache):
 * the cache entry's in-use mark, set by markInUse and cleared when the entry fails or is removed.
 */
class k_2(@JvmField val kind: Int) {
    @JvmField
    var a: Boolean = false
}
