package autocreate

import app.progress.OperationCallback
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

}
