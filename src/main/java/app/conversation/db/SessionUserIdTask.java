/*
 * Runs one of two single-parameter session writes for a user id inside a transaction, using the
 * shared statements held by SessionDao. call forwards every kind to execute, which acquires a
 * statement, binds userId, executes it and releases it in finally.
 */
package app.conversation.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionUserIdTask implements Callable<Object> {
    public final int kind;
    public final SessionDao dao;
    public final String userId;

    public SessionUserIdTask(SessionDao dao, String userId, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.userId = userId;
    }

    // kind 0 assigns the user id to sessions without one, any other kind deletes the user's sessions
    public final Unit execute() {
        switch (kind) {
            case 0: {
                final SupportSQLiteStatement stmt = dao.updateUserIdStatement.acquire();
                // A null userId is bound as SQL NULL. In the delete branch this matches no rows,
                // because user_id = NULL is never true in SQLite.
                if (userId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, userId);
                }
                dao.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    // Marking the transaction successful is what lets endTransaction commit it. If
                    // executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // the work back.
                    dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    dao.database.endTransaction();
                    // The statement is released in finally so it returns to SessionDao for reuse
                    // even when the update throws.
                    dao.updateUserIdStatement.release(stmt);
                }
            }
            default: {
                final SupportSQLiteStatement stmt = dao.deleteByUserIdStatement.acquire();
                if (userId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, userId);
                }
                dao.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    dao.database.endTransaction();
                    dao.deleteByUserIdStatement.release(stmt);
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }
}
