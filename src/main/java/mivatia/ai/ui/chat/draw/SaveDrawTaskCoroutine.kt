package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel
import kotlinx.coroutines.sync.withLock
import app.conversation.db.LogUtils
import chat.storage.ConvDao

// Coroutine: reset the model flags and persist the draw task state under the shared query lock
class SaveDrawTaskCoroutine(
    private val drawModel: DrawAnsModel,
    private val caller: DrawParams
) {

    suspend fun run() {
        // Same lock as saveQueryResult, so the flag reset and write never interleave with a stored
        // query result.
        DrawQueryManager.queryMutex.withLock {
            drawModel.updateFlags(0)
            // With an id of 0 nothing is written; it is only reported.
            if (drawModel.id != 0L) {
                ConvDao.getInstance().updateContent(drawModel.data, drawModel.drawTask.jsonString())
            } else {
                IllegalArgumentException()
                LogUtils.reportException(caller, "onRewarded: ")
            }
        }

    }
}
