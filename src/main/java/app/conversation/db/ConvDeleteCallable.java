/*
 * Deletes every conv row whose id, or whose session_id, appears in a list, as a Callable. call()
 * goes through runDelete, which matches on id when queryType is 0 and on session_id for any other
 * value. Both branches build an IN clause with one placeholder per element, bind the values in
 * list order, and execute the statement inside a transaction on the Room database held by
 * ChatDatabaseImpl. They return Unit.INSTANCE rather than a count of deleted rows.
 */
package app.conversation.db;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import storage.ChatDatabaseImpl;

public final class ConvDeleteCallable implements Callable {
    public final int queryType;
    public final ChatDatabaseImpl database;
    /**
     * Must hold only non-null Long values: each is unboxed into bindLong, so a null throws
     * NullPointerException and any other element type a ClassCastException.
     */
    public final List ids;

    public ConvDeleteCallable(ChatDatabaseImpl database, List ids, int queryType) {
        this.queryType = queryType;
        this.database = database;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        return runDelete();
    }

    private Unit deleteBySessionIds() {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM conv WHERE session_id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = ((RoomDatabase) this.database.roomDatabase).compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : (List<Long>) ids) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        ((RoomDatabase) this.database.roomDatabase).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            ((RoomDatabase) this.database.roomDatabase).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ((RoomDatabase) this.database.roomDatabase).endTransaction();
        }
    }

    private Unit deleteByIds() {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM conv WHERE id IN (");
        final int _inputSize = ids.size();
        // One ? per element, comma-separated; for ids [4, 9] the SQL becomes DELETE FROM conv
        // WHERE id IN (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = ((RoomDatabase) this.database.roomDatabase).compileStatement(_sql);
        int _argIndex = 1;
        // Binding indices start at 1 and follow the placeholders left to right, so list order
        // decides which value fills which ?.
        for (Long _item : (List<Long>) ids) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        ((RoomDatabase) this.database.roomDatabase).beginTransaction();
        // The statement is compiled and bound before the transaction opens; endTransaction in
        // finally rolls the delete back unless setTransactionSuccessful was reached.
        try {
            _stmt.executeUpdateDelete();
            ((RoomDatabase) this.database.roomDatabase).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ((RoomDatabase) this.database.roomDatabase).endTransaction();
        }
    }

    private Object runDelete() {
        switch (this.queryType) {
            case 0:
                return this.deleteByIds();

            // Any queryType other than 0, not only 1, takes the session_id path.
            default:
                return this.deleteBySessionIds();
        }
    }
}
