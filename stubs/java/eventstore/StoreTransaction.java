// Stand-in for Google datatransport's internal lambdas of SQLiteEventStore (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

/**
 * Work on the store's database. Kind 0: resets the client metrics (the dropped-event counts are
 * deleted and the last metrics upload time becomes now).
 */
public class StoreTransaction implements StoreFunction<SQLiteDatabase, Object> {
    private final SqlEventStore store;
    private final int kind;

    public StoreTransaction(SqlEventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        if (kind != 0) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        android.database.sqlite.SQLiteStatement update =
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=?");
        update.bindLong(1, store.wallClock.now());
        update.execute();
        return null;
    }
}
