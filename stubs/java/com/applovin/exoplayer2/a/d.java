// Stand-in for the app's transaction step merged into the AppLovin SDK's package (R8 name d, not served here): only the members the merged code in androidx/privacysandbox/ads/adservices/java/internal/a.java uses.
package com.applovin.exoplayer2.a;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.function.Function;

/**
 * Adds count dropped events of one log source and reason to table log_event_dropped, inside the
 * transaction it is run in: a new row when there is none yet, else the stored count grows.
 */
public final class d implements Function<SQLiteDatabase, Object> {
    private final long count;
    private final String logSource;
    private final LogEventDropped.Reason reason;

    public d(long count, String logSource, LogEventDropped.Reason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        String[] args = new String[]{logSource, Integer.toString(reason.getNumber())};
        boolean exists;
        try (Cursor cursor = db.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
            exists = cursor.getCount() > 0;
        }
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.getNumber());
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        } else {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? "
                    + "WHERE log_source = ? AND reason = ?",
                    new Object[]{count, logSource, reason.getNumber()});
        }
        return null;
    }
}
