package ve

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Result slot implementation: a [CompletableDeferred] whose [V] completes it with a value
 * (or null to release waiters without a result).
 */
@OptIn(InternalCoroutinesApi::class)
class s(private val deferred: CompletableDeferred<Any?> = CompletableDeferred()) :
    CompletableDeferred<Any?> by deferred {

    /** Completes the slot with [value]; true if this call completed it, false if it was already complete. */
    fun V(value: Any?): Boolean = deferred.complete(value)
}
