package ve

/** Same scope type as [i0_2], imported under its readable name by some callers. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
