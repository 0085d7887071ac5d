package com.android.billingclient.api

/**
 * Multi-role helper picked by [kind]. Kind 26: the scheduler-config builder of
 * app.wrapper.MultiAdapter, with [b] the clock and [c] the per-priority configs (a map, filled by
 * the caller).
 */
class i_2(@JvmField val kind: Int)
{
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = if (kind == 26) HashMap<Any?, Any?>() else null
}
