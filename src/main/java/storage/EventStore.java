package storage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;
import java.util.function.Function;

/** The database of queued log events (app.sync.AdLogger's stores). */
public class EventStore {
    private final SQLiteOpenHelper helper;

    public EventStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs body inside one transaction; a throw rolls the whole transaction back. */
    public Object runInTransaction(Function<SQLiteDatabase, Object> body) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = body.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** "(3, 7)" for the ids 3 and 7: the in-list of an SQL "in" clause. */
    public static String toInClause(Iterable ids) {
        StringBuilder clause = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            clause.append(iterator.next());
            if (iterator.hasNext()) {
                clause.append(',');
            }
        }
        return clause.append(')').toString();
    }
}
