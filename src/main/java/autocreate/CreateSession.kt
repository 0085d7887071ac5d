package autocreate

import app.progress.OperationCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ve.f2_2
import mivatia.ai.arch.art.ArtTaskEntity

/**
 * Holds the state of one auto-create run; task is guarded by lock.
 */
class CreateSession(val searchText: String): OperationCallback {
    var progress: f2_2? = null

    var task: ArtTaskEntity? = null
    val lock = Any()

    var callback: ((Any?, Any?) -> Unit)? = null

    /** The job producing the running [build] flow; null before the flow is collected. */
    var job: Job? = null

    /**
     * The run as a flow: [FetchAndCreateCoroutine] reports through [callback]; each progress
     * value (ProgressData) is emitted, a reported error ends the flow with that error. The flow
     * stays open until its collector cancels it (after the 100% result).
     */
    fun build(): Flow<Any?> = callbackFlow {
        val onResult: (Any?, Any?) -> Unit = { value, error ->
            if (error is Throwable) close(error) else if (value != null) trySend(value)
        }
        callback = onResult
        job = coroutineContext[Job]
        FetchAndCreateCoroutine(onResult, this@CreateSession).run(this)
        awaitClose {
            callback = null
            job = null
        }
    }
}
