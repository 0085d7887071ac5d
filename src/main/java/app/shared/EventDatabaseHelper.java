package app.shared;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of stored bidding events: table EVENT_LOGS, one row per auction (ID, auction_id,
 * exception, bidder_data as JSON). TaggedWrapper.readStoredEvents reads it and FlushTask deletes
 * the rows it sent.
 */
public final class EventDatabaseHelper extends SQLiteOpenHelper {
    /** File name of the database (value not in the tree). */
    public static final String DATABASE_NAME = "event_logs.db";
    public static final int DATABASE_VERSION = 1;

    public EventDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS EVENT_LOGS ("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "auction_id TEXT, "
                + "exception TEXT, "
                + "bidder_data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS EVENT_LOGS");
        onCreate(db);
    }
}
