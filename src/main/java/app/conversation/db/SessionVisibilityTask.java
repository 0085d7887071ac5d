/*
 * Sets visible on every session with a given role_id in one transaction, through SessionDao's
 * shared update statement.
 */
package app.conversation.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionVisibilityTask implements Callable<Object> {
    public final SessionDao dao;
    public final int visible;
    public final int roleId;

    public SessionVisibilityTask(SessionDao dao, int visible, int roleId) {
        this.dao = dao;
        this.visible = visible;
        this.roleId = roleId;
    }

    @Override
    public final Object call() {
        final SupportSQLiteStatement stmt = dao.updateVisibilityStatement.acquire();
        // Binding indexes follow the placeholder order in the SQL: 1 is the new visible value and
        // 2 is the role_id filter, so swapping them would update the wrong rows.
        stmt.bindLong(1, visible);
        stmt.bindLong(2, roleId);
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.updateVisibilityStatement.release(stmt);
        }
    }
}
