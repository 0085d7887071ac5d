package worker

import kotlin.coroutines.CoroutineContext

/**
 * The handle of a piece of work in a coroutine context (under [Key]): whether it is still active and,
 * once cancelled, why.
 */
interface WorkHandle : CoroutineContext.Element {
    val isActive: Boolean

    fun getCancellationCause(): Throwable

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<WorkHandle>
}
