/*
 * Writes the ask message and then the draw answer to ConvDao as two separate inserts. Each
 * in-memory message receives its new row id. The ask row stores the draft text, while the answer
 * row stores the draw task serialised as JSON.
 */
package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel
import app.chat.message.DrawAskModel
import chat.storage.ConvDao
import message.ChatMessage
import mivatia.ai.arch.db.entity.ConvEntity

// Stores the prompt message and the draw task message, then keeps their new row ids.
internal class SaveTaskConvCoroutine(
    private val draft: DrawAskModel,
    private val task: DrawAnsModel,
) {
    suspend fun run() {
        val conv = draft.data
        // One entity is inserted per call, so ids[0] is its row id.
        val ids =
            ConvDao.getInstance().insertConvs(
                arrayOf(
                    ConvEntity(
                        conv.role,
                        conv.roleType,
                        draft.content,
                        conv.sessionId,
                        conv.state,
                        conv.flag,
                        conv.insertDate,
                        conv.id,
                    ),
                ),
            )
        (conv as ChatMessage).setId(ids[0])
        // The answer is written only after the ask has its id, so it is always inserted second.
        val resp = task.data
        val jsonString = task.drawTask.jsonString()
        val ansIds =
            ConvDao.getInstance().insertConvs(
                arrayOf(
                    ConvEntity(
                        resp.role,
                        resp.roleType,
                        jsonString,
                        resp.sessionId,
                        resp.state,
                        resp.flag,
                        resp.insertDate,
                        resp.id,
                    ),
                ),
            )
        (resp as ChatMessage).setId(ansIds[0])
    }
}
