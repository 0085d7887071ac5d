/*
 * Reloads stored drawing conversations and restarts polling for each drawing answer. An answer
 * whose session still exists resumes querying with that session's role id. An answer whose session
 * is gone has that session's records deleted.
 */
package mivatia.ai.ui.chat.draw

import androidx.room.withTransaction
import app.context.AppContextProvider
import com.google.gson.Gson
import app.chat.message.DrawAnsModel
import app.chat.message.DrawAskModel
import chat.storage.ConvDao
import chat.storage.SessionDao
import mivatia.ai.arch.db.MivaTiaDatabase
import mivatia.ai.arch.db.getDatabase
import mivatia.ai.ui.chat.model.DrawTaskSimpleData

suspend fun restoreDrawTasks() { //恢复绘图任务
    val convDao = ConvDao.getInstance()
    // The role-type 2 query runs inside a Room transaction on the app database, and the mapping
    // below runs on the list it returns.
    val list = MivaTiaDatabase.getDatabase(AppContextProvider.getAppContext()).withTransaction {
        convDao.getConvByRoleType(2)
    }.map { entity ->
        if (entity.role == 2) {
            // Gson parses the answer's stored content as JSON into the task data held by drawTask.
            DrawAnsModel(entity, false).apply {
                drawTask.set(
                    Gson().fromJson(
                        entity.content,
                        DrawTaskSimpleData::class.java
                    )
                )
                contentLoaded = true
            }
        } else {
            DrawAskModel(entity, false).apply {
                content = entity.content
                contentLoaded = true
            }
        }
    }.filterIsInstance<DrawAnsModel>()


    list.forEach { data ->
        data.drawTask.checkState(data.state)
        val result = SessionDao.getInstance().dao.findById(data.sessionId)
        if (result != null) {
            //需要查询
            DrawQueryManager.resumeQuery(data, result.roleId)
        } else {
            //会话缺失
            ConvDao.getInstance().deleteBySessionId(data.sessionId)
        }
    }
}
