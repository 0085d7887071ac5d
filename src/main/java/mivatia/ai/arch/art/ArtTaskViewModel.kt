package mivatia.ai.arch.art

import app.art.sd.ArtTaskManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Access to the art tasks the app keeps (ArtTaskManager's task table, in memory for the process).
 */
object ArtTaskViewModel {

    @JvmField
    val artTaskDao = ArtTaskDao()

    class ArtTaskDao {
        /**
         * The task [id] as stored now, then again after every status result of its query flow
         * (null while no task with that id is known).
         */
        fun getById(id: Long): Flow<ArtTaskEntity?> = flow {
            val tasks = ArtTaskManager.state.taskMap
            val results = ArtTaskManager.state.flowMap[id]
            if (results == null) {
                emit(tasks[id])
            } else {
                results.collect { emit(tasks[id]) }
            }
        }

        /** Stores [task] under its id, replacing the stored copy. */
        suspend fun saveTask(task: ArtTaskEntity) {
            ArtTaskManager.state.taskMap[task.id] = task
        }
    }
}
