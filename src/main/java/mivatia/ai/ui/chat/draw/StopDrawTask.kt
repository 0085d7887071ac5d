/*
 * Stops a draw job in four steps. It cancels the task in DrawQueryManager, then updates and stores
 * the answer while holding the query mutex. Next it posts a reset of the list view to the main
 * dispatcher, and last it calls DrawApi.stop with the job id. Holding DrawQueryManager.queryMutex
 * keeps the state change and database write from running alongside other code that holds that
 * lock.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.DrawAnsModel
import app.conversation.db.LogUtils
import chat.storage.ConvDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import mivatia.ai.arch.db.entity.ConvEntity
import mivatia.ai.arch.net.draw.DrawApi

class StopDrawTask(
    private val task: DrawAnsModel,
    private val presenter: DrawController,
    private val failType: Int,
    private val view: View,
    private val recyclerView: RecyclerView
) {
    suspend fun run() {
        DrawQueryManager.cancelTask(task.id)
        DrawQueryManager.queryMutex.withLock {
            task.drawTask.failType = failType
            // A failType of 2 gives state 3, and any other value gives state 1.
            task.updateState(if (failType == 2) 3 else 1)
            task.contentLoaded = true
            // When the id is 0 nothing is written and only an error is logged; otherwise the
            // entity carries the draw task serialized as JSON.
            if (task.id != 0L) {
                val convDao = ConvDao.getInstance()
                convDao.insertConv(
                    ConvEntity(
                        task.data.role,
                        task.data.roleType,
                        task.drawTask.jsonString(),
                        task.data.sessionId,
                        task.data.state,
                        task.data.flag,
                        task.data.insertDate,
                        task.data.id
                    )
                )
            } else {
                LogUtils.logError(presenter, "stopGenerating")
            }
        }
        // The reset is launched and not awaited, so DrawApi.stop may run before the view is
        // cleared.
        presenter.scope.launch(Dispatchers.Main) {
            ResetDrawView(presenter, view, recyclerView).run()
        }
        DrawApi.stop(task.drawTask.jobId)
    }
}
