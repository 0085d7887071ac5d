package chat.storage

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.room.DBUtil
import storage.ChatDatabaseImpl
import app.conversation.db.RoleConfigDatabaseProvider
import app.conversation.db.RoleConfigQuery
import app.login.AuthManager
import com.android.billingclient.api.h0_2
import com.facebook.internal.c0_2
import mivatia.ai.arch.db.entity.RoleConfigEntity
import mivatia.ai.arch.db.MivaTiaDatabase
import mivatia.ai.arch.db.getDatabase
import appcontext.AppContextProvider
import mivatia.ai.ui.chat.input.ManageViews

class RoleConfigDao(
    val db: RoleConfigDatabaseProvider,
) {
    companion object {
        @Volatile
        @JvmField
        var instance: RoleConfigDao? = null

        /** The shared DAO, built on first use from the app database with double-checked locking. */
        @JvmStatic
        fun getInstance(): RoleConfigDao {
            return instance ?: synchronized(this) {
                instance ?: RoleConfigDao(
                    MivaTiaDatabase.getDatabase(AppContextProvider.getContext()).sessionDao()
                ).also { instance = it }
            }
        }
    }

    suspend fun getRoleConfig(roleId: Int): RoleConfigEntity {
        val userId: String = AuthManager.getUid()
        
        val _db = db as ChatDatabaseImpl
        val sq = "SELECT * FROM role_config WHERE role_id = ? AND user_id = ?"
        val statement = RoomSQLiteQuery.acquire(sq, 2)
        statement.bindLong(1, roleId.toLong())
        // The row is looked up per user, so the same role can hold different configs for different
        // users.
        statement.bindString(2, userId)
        val callable = RoleConfigQuery<RoleConfigEntity?>(_db, statement, 1)
        val cancellationSignal = DBUtil.createCancellationSignal()
        val result: RoleConfigEntity? =
            CoroutinesRoom.execute(_db.db, false, cancellationSignal, callable)
        // With no stored row a fresh entity for roleId is returned, so callers never get null.
        return result ?: RoleConfigEntity(roleId)
    }

    /**
     * Copies the default RoleConfig entries to the given user
     */
    suspend fun replaceForUser(userId: String) {
        val _db = db as ChatDatabaseImpl
        
        // 获取默认用户(空字符串)的配置
        val getDefaultqSql = "SELECT * FROM role_config WHERE user_id = ''"
        val getDefaultqStatement = RoomSQLiteQuery.acquire(getDefaultqSql, 0)
        val getDefaultCallable = RoleConfigQuery<List<RoleConfigEntity>>(_db, getDefaultqStatement, 0)
        val signal = DBUtil.createCancellationSignal()

        // The defaults are read once, before any copy is written, so the loop does not see its own
        // inserts.
        val defaultConfigs: List<RoleConfigEntity> =
            CoroutinesRoom.execute(_db.db, false, signal, getDefaultCallable)
        
        // 复制默认配置到指定用户
        for (config in defaultConfigs) {
            val newConfig = config.copy(userId = userId)
            CoroutinesRoom.execute(
                _db.db,
                true,
                c0_2(12, _db, newConfig)
            )
        }
        
        // Delete all default configs
        CoroutinesRoom.execute(
            _db.db, true, h0_2(
                _db,
                6
            )
        )

        // Cached views may still hold the old configs, so they are dropped after the rows change.
        ManageViews.roleConfigCache.evictAll()
    }

    /**
     * The number of the current user's messages to [roleId] (questions, conv role 1, in the user's
     * sessions of that role): the count the chat's feedback refresher offers its review at (10th
     * and 50th). Run it inside a transaction of the app database (ResetRoleConfigTransaction does).
     */
    suspend fun resetByRoleId(roleId: Int): Int = CountRoleConversationsLambda(roleId, 1)() ?: 0

    /**
     * Clear all RoleConfig for specified user
     */
    suspend fun clearForUser(userId: String) {
        val _db = db as ChatDatabaseImpl

        CoroutinesRoom.execute(
            _db.db, true, c0_2(
                13,
                _db,
                userId
            )
        )
        // Cleared rows could still be shown from the cache, so it is emptied as well.
        ManageViews.roleConfigCache.evictAll()
    }
}
