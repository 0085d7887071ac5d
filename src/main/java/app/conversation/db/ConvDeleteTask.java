/*
 * Deletes rows for one id through one of two shared prebuilt statements held by ChatDatabaseImpl,
 * as a Callable. kind 0 uses primaryDeleteStatement and any other kind uses
 * secondaryDeleteStatement; the SQL each runs is fixed where those statements are built. Each path
 * acquires the statement, binds id at index 1, executes it in a transaction, and in finally ends
 * the transaction and releases the statement so it can be acquired again.
 */
package app.conversation.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import storage.ChatDatabaseImpl;

public final class ConvDeleteTask implements Callable {
    public final int kind;
    public final ChatDatabaseImpl database;
    public final long id;

    public ConvDeleteTask(ChatDatabaseImpl database, long id, int kind) {
        this.kind = kind;
        this.database = database;
        this.id = id;
    }

    @Override
    public final Object call() {
        return runDelete();
    }

    private Unit runDelete() {
        switch (this.kind) {
            case 0:
                return this.deleteWithPrimaryStatement();

            default:
                return this.deleteWithSecondaryStatement();
        }
    }

    private Unit deleteWithPrimaryStatement() {
        Unit _result;
        // Acquire happens before the try, so if it throws there is no transaction to end and no
        // statement to release.
        final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) this.database.primaryDeleteStatement).acquire();
        _stmt.bindLong(1, id);
        ((RoomDatabase) this.database.roomDatabase).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            ((RoomDatabase) this.database.roomDatabase).setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            ((RoomDatabase) this.database.roomDatabase).endTransaction();
            ((SharedSQLiteStatement) this.database.primaryDeleteStatement).release(_stmt);
        }
        // Reached only when the delete succeeded; on an exception the finally block still ends the
        // transaction, which rolls it back, and releases the statement before the exception
        // propagates.
        return _result;
    }

    private Unit deleteWithSecondaryStatement() {
        Unit _result;
        final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) this.database.secondaryDeleteStatement).acquire();
        _stmt.bindLong(1, id);
        ((RoomDatabase) this.database.roomDatabase).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            ((RoomDatabase) this.database.roomDatabase).setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            ((RoomDatabase) this.database.roomDatabase).endTransaction();
            ((SharedSQLiteStatement) this.database.secondaryDeleteStatement).release(_stmt);
        }
        return _result;
    }
}
