/*
 * Runs the delete statement held by the database object inside a Room transaction, with a role id
 * and a user id bound, and returns Kotlin's Unit when it finishes.
 */
package app.conversation.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import storage.ChatDatabaseImpl;

public final class DeleteRoleConfigTask implements Callable {
    public final int roleId;
    public final ChatDatabaseImpl database;
    public final String userId;

    public DeleteRoleConfigTask(ChatDatabaseImpl database, int roleId, String userId) {
        this.database = database;
        this.roleId = roleId;
        this.userId = userId;
    }

    @Override
    public final Object call() {
        ChatDatabaseImpl database = this.database;
        // The borrowed statement must have two placeholders: the role id goes to position 1 and
        // the user id to position 2.
        SupportSQLiteStatement bindings = ((SharedSQLiteStatement) database.deleteRoleConfigStatement).acquire();
        bindings.bindLong(1, (long) this.roleId);
        String uid = this.userId;

        // A null user id is bound with bindNull, because bindString does not take null.
        if (uid == null) {
            bindings.bindNull(2);
        } else {
            bindings.bindString(2, uid);
        }
        Unit unit;
        ((RoomDatabase) database.roomDatabase).beginTransaction();
        // If the delete throws, the transaction ends without being marked successful, so it is
        // rolled back and the exception propagates. The statement is still released, after the
        // transaction has closed.
        try {
            bindings.executeUpdateDelete();
            ((RoomDatabase) database.roomDatabase).setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((RoomDatabase) database.roomDatabase).endTransaction();
            ((SharedSQLiteStatement) database.deleteRoleConfigStatement).release(bindings);
        }

        return unit;
    }
}
