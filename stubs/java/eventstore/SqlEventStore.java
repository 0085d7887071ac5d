// Stand-in for Google datatransport's internal class SQLiteEventStore (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt and app/sync/SyncTask.kt uses.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

import clock.TimeSource;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import guard.GuardedTask;

/**
 * The event store over SQLite: the database comes from [helper] (which owns the schema), work on
 * it runs in one transaction through [inTransaction].
 */
public class SqlEventStore implements EventStorage, MetricsStorage {
    /** How long work on a locked database is tried again before it fails. */
    private static final long LOCK_RETRY_MILLIS = 10_000L;
    private static final long LOCK_RETRY_PAUSE_MILLIS = 50L;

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

    /**
     * Runs [retryable]; while the database is locked it is tried again, for up to
     * LOCK_RETRY_MILLIS. After that [failureHandler] gets the lock error and its answer is returned.
     */
    public <T> T retryIfDbLocked(GuardedTask<T> retryable, StoreFunction<? super Throwable, ? extends T> failureHandler) {
        long deadline = SystemClock.elapsedRealtime() + LOCK_RETRY_MILLIS;
        while (true) {
            try {
                return retryable.execute();
            } catch (SQLiteDatabaseLockedException e) {
                if (SystemClock.elapsedRealtime() >= deadline) {
                    return failureHandler.apply(e);
                }
                SystemClock.sleep(LOCK_RETRY_PAUSE_MILLIS);
            }
        }
    }

    /**
     * Runs [task] in one transaction of the database (the synchronization guard's critical
     * section); it commits only when the task returns. A database that stays locked throws
     * SynchronizationException.
     */
    public <T> T runCriticalSection(GuardedTask<T> task) {
        SQLiteDatabase db = getDb();
        retryIfDbLocked(() -> {
            db.beginTransaction();
            return null;
        }, error -> {
            throw new SynchronizationException("the event store's database stayed locked", error);
        });
        try {
            T result = task.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
