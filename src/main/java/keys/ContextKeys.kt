package keys

import worker.WorkHandle
import kotlin.coroutines.CoroutineContext

/** Keys of the coroutine context elements the app reads. */
object ContextKeys {
    /** The [WorkHandle] of the running work. */
    @JvmField
    val HANDLE: CoroutineContext.Key<WorkHandle> = WorkHandle.Key
}
