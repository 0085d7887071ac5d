package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel
import app.chat.message.DrawAskModel
import repository.ConvRepository
import mivatia.ai.arch.db.entity.ConvEntity

// Stores the prompt message and the draw task message, then keeps their new row ids.
internal class SaveTaskConvCoroutine(
    private val draft: DrawAskModel,
    private val task: DrawAnsModel,
) {
    /**
     * The prompt row is inserted before the task row. Both generated row ids are written back into
     * their models.
     */
    suspend fun run() {
        val conv = draft.model
        // Each insert passes one entity, so the only returned id is at index 0.
        val ids =
            ConvRepository.instance.convDao.insertConvs(
                arrayOf(
                    ConvEntity(
                        conv.count,
                        conv.errorCode,
                        draft.content,
                        conv.sessionId,
                        conv.state,
                        conv.progress,
                        conv.endTime,
                        conv.id,
                    ),
                ),
            )
        draft.id = ids[0]
        val resp = task.model
        // The task row stores the serialized draw task as its content instead of plain text.
        val jsonString = task.drawTask.jsonString()
        val ansIds =
            ConvRepository.instance.convDao.insertConvs(
                arrayOf(
                    ConvEntity(
                        resp.count,
                        resp.errorCode,
                        jsonString,
                        resp.sessionId,
                        resp.state,
                        resp.progress,
                        resp.endTime,
                        resp.id,
                    ),
                ),
            )
        task.id = ansIds[0]
    }
}
