/*
 * Deletes every stored record tied to one role for the signed-in user, then updates analytics and
 * tells the user. It first queries that user's sessions for the role to collect their ids. In
 * separate write transactions it then removes those sessions, their conversations and the role's
 * config, and resets a role offset in model prefs. Finally it recounts visible sessions, pushes
 * the count to analytics only when it has changed, and shows a toast on the main thread.
 */
package mivatia.ai.ui.chatted

import analytics.EventTracker
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.db.room.DBUtil
import app.conversation.db.ConvDeleteCallable
import app.conversation.db.DeleteRoleConfigTask
import app.conversation.db.SessionQueryTask
import app.conversation.db.SessionDao as SessionRoomDao
import app.login.AuthManager
import app.prefs.ModelPrefs
import app.roles.RoleOffsetEditor
import app.ui.UiUtils
import util.ExecutorUtils
import com.facebook.internal.c0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.ChatDatabaseImpl
import mivatia.ai.R
import mivatia.ai.MivaTiaApplication
import mivatia.ai.arch.db.entity.ConvSessionEntity

class RefreshSessionCountCoroutine(private val viewModel: ChattedViewModel,
                                   private val roleId: Int) {
    suspend operator fun invoke() {
        val sessionDao = viewModel.sessionSource
        val uid = AuthManager.getUid()
        val sessionRoomDao = sessionDao.db as SessionRoomDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE role_id = ? AND user_id = ?", 2)
        query.bindLong(1, roleId.toLong())
        query.bindString(2, uid)
        val signal = DBUtil.createCancellationSignal()
        // Passing false runs this read outside a transaction; the signal lets Room cancel the
        // query if the coroutine is cancelled.
        val sessions = CoroutinesRoom.execute(sessionRoomDao.database, false, signal, SessionQueryTask(sessionRoomDao, query, 4)) as Iterable<ConvSessionEntity>
        // The ids are collected before any delete because the later steps delete by session id,
        // and the session rows are gone after the first delete.
        val sessionIds = sessions.map { it.id }

        // clear all records from database (conversation session, conversation, role)
        val deleteDao = viewModel.sessionSource.db as SessionRoomDao
        CoroutinesRoom.execute(deleteDao.database, true, c0_2(10, deleteDao, sessionIds))
        val convDao = viewModel.convSource.db as ChatDatabaseImpl
        CoroutinesRoom.execute(convDao.database as RoomDatabase, true, ConvDeleteCallable(convDao, sessionIds, 1))
        val roleUid = AuthManager.getUid()
        val roleDao = viewModel.roleSource.db as ChatDatabaseImpl
        CoroutinesRoom.execute(roleDao.database as RoomDatabase, true, DeleteRoleConfigTask(roleDao, roleId, roleUid))

        ExecutorUtils.applyEdit(ModelPrefs.store, RoleOffsetEditor(roleId, 0, 4))

        // report the remaining session count
        val sessionCount = viewModel.sessionSource.countVisibleSessions()
        if (EventTracker.sessionCount != sessionCount) {
            EventTracker.sessionCount = sessionCount
            EventTracker.updateUserProperties("session_count", sessionCount.toString())
        }

        withContext(Dispatchers.Main) {
            UiUtils.showToastMessage(MivaTiaApplication.appContext.getString(R.string.Delete_successful))
        }
    }
}
