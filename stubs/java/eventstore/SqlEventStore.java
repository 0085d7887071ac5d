// Stand-in for Google datatransport's internal class SQLiteEventStore (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import clock.TimeSource;

/**
 * The event store over SQLite: the database comes from [helper] (which owns the schema), work on
 * it runs in one transaction through [inTransaction].
 */
public class SqlEventStore implements EventStorage, MetricsStorage {
    public final TimeSource wallClock;
    public final StoreConfig config;
    private final SQLiteOpenHelper helper;

    public SqlEventStore(TimeSource wallClock, StoreConfig config, SQLiteOpenHelper helper) {
        this.wallClock = wallClock;
        this.config = config;
        this.helper = helper;
    }

    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /** Runs [function] on the database in a transaction; it commits only when the function returns. */
    public <T> T inTransaction(StoreFunction<? super SQLiteDatabase, ? extends T> function) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            T result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs [function] on [cursor] and closes the cursor afterwards. */
    public static <T> T withCursor(Cursor cursor, StoreFunction<? super Cursor, ? extends T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
