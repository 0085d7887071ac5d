package kotlinx.coroutines.debug.internal

/**
 * A value slot frozen by a resize of table [b]: [a] is the value that was in the slot.
 */
class n_2(@JvmField val a: Any?)
