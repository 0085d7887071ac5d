package app.conversation.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import java.util.Arrays;
import java.util.List;

import mivatia.ai.arch.db.entity.ConvSessionEntity;

/**
 * Queries on the `session` table, implemented here for SessionDao (the only implementation, which
 * holds the database and the shared statements). Each call blocks on the database, so callers run
 * it off the main thread (from a coroutine on Dispatchers.IO).
 */
public interface SessionDaoBase {

    default RoomDatabase getDb() {
        return ((SessionDao) this).database;
    }

    /** Number of visible, unarchived sessions of the user. */
    default int countUnarchivedSessionsForUser(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM session WHERE visible = 1 AND archived = 0 AND user_id = ?", 1);
        bindString(query, 1, userId);
        return (Integer) new SessionQueryTask((SessionDao) this, query, 1).call();
    }

    /** Role ids of all the user's sessions, each once. */
    @SuppressWarnings("unchecked")
    default List<Integer> getRoleIdsForUser(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT DISTINCT role_id FROM session WHERE user_id = ?", 1);
        bindString(query, 1, userId);
        return (List<Integer>) new SessionQueryTask((SessionDao) this, query, 12).call();
    }

    /** Role ids that still have unarchived sessions not yet assigned to a user. */
    @SuppressWarnings("unchecked")
    default List<Integer> getUnarchivedRoleIdsWithoutUser() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT DISTINCT role_id FROM session WHERE archived = 0 AND user_id = ''", 0);
        return (List<Integer>) new SessionQueryTask((SessionDao) this, query, 12).call();
    }

    /** The user's unarchived sessions with one of the given role ids. */
    @SuppressWarnings("unchecked")
    default List<ConvSessionEntity> getUnarchivedSessionsForUserAndRoles(String userId, List<Integer> roleIds) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM session WHERE archived = 0 AND user_id = ? AND role_id IN (");
        StringUtil.appendPlaceholders(sql, roleIds.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), 1 + roleIds.size());
        bindString(query, 1, userId);
        int index = 2;
        for (Integer roleId : roleIds) {
            query.bindLong(index++, roleId);
        }
        return (List<ConvSessionEntity>) new SessionQueryTask((SessionDao) this, query, 2).call();
    }

    /** Assigns the user id to every session that has none yet. */
    /** Deletes the sessions of the given user (SessionUserIdTask kind 1). */
    default void deleteByUserId(String userId) {
        new SessionUserIdTask((SessionDao) this, userId, 1).call();
    }

    default void updateUserIdForSessions(String userId) {
        new SessionUserIdTask((SessionDao) this, userId, 0).call();
    }

    /** The user's newest unarchived session with the role, or null. */
    default ConvSessionEntity getLatestSession(String userId, int roleId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM session WHERE user_id = ? AND role_id = ? AND archived = 0 ORDER BY insert_date DESC LIMIT 1", 2);
        bindString(query, 1, userId);
        query.bindLong(2, roleId);
        return (ConvSessionEntity) new SessionQueryTask((SessionDao) this, query, 0).call();
    }

    /** The session with the id, or null when it no longer exists. */
    default ConvSessionEntity findById(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE id = ? LIMIT 1", 1);
        query.bindLong(1, id);
        return (ConvSessionEntity) new SessionQueryTask((SessionDao) this, query, 0).call();
    }

    /** Inserts the sessions, replacing rows with the same id, in one transaction. */
    @SuppressWarnings("unchecked")
    default void insertAndOverride(ConvSessionEntity... sessions) {
        SessionDao dao = (SessionDao) this;
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(Arrays.asList(sessions));
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }

    /** Inserts the sessions, replacing rows with the same id, in one transaction; their row ids, in order. */
    @SuppressWarnings("unchecked")
    default List<Long> insertSessions(ConvSessionEntity... sessions) {
        SessionDao dao = (SessionDao) this;
        dao.database.beginTransaction();
        try {
            List<Long> ids = dao.insertionAdapter.insertAndReturnIdsList(Arrays.asList(sessions));
            dao.database.setTransactionSuccessful();
            return ids;
        } finally {
            dao.database.endTransaction();
        }
    }

    /** Ids of the user's sessions with the role. */
    @SuppressWarnings("unchecked")
    default List<Long> getSessionIdsByRoleId(int roleId, String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT id FROM session WHERE role_id = ? AND user_id = ?", 2);
        query.bindLong(1, roleId);
        bindString(query, 2, userId);
        return (List<Long>) new SessionQueryTask((SessionDao) this, query, 3).call();
    }

    /** Ids of all the user's sessions. */
    @SuppressWarnings("unchecked")
    default List<Long> getUserSessions(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM session WHERE user_id = ?", 1);
        bindString(query, 1, userId);
        return (List<Long>) new SessionQueryTask((SessionDao) this, query, 3).call();
    }

    private static void bindString(RoomSQLiteQuery query, int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }
}
