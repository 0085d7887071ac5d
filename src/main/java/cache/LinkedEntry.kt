package cache

/**
 * One entry of a grouped linked map: the values kept for [key], linked to its neighbours. A new
 * entry is linked to itself (the head of an empty map).
 */
class LinkedEntry(@JvmField val key: Any?)
{
    @JvmField
    var next: LinkedEntry = this

    @JvmField
    var prev: LinkedEntry = this
}
