/*
 * Saves one art task through ArtTaskManager on the IO dispatcher, suspending the caller until that
 * save returns.
 */
package mivatia.ai.ui.role.create.ui

import app.art.sd.ArtTaskManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.art.ArtTaskEntity

class SaveTaskLambda(private val task: ArtTaskEntity) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ArtTaskManager.saveTask(task)
        }
    }

}
