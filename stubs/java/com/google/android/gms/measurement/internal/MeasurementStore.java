// Stand-in for Play services measurement's internal class MeasurementStore (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt and com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.measurement.internal;

import android.database.sqlite.SQLiteDatabase;

/**
 * The upload service's store: an in-memory database opened by prepareDatabase(), with the
 * trigger_uris table the callers clean up.
 */
public class MeasurementStore extends zzmx {
    private SQLiteDatabase database;
    private final zzfw log = new zzfw();

    public MeasurementStore(zznc owner) {
        super(owner);
    }

    public synchronized void prepareDatabase() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (app_id TEXT, trigger_uri TEXT, timestamp_millis INTEGER, source INTEGER)");
        }
    }

    /** The SDK's thread checks; nothing to check here. */
    public void q() {
    }

    public void u() {
    }

    public synchronized boolean isDatabaseAvailable() {
        return database != null && database.isOpen();
    }

    public synchronized SQLiteDatabase getDatabase() {
        prepareDatabase();
        return database;
    }

    /** The SDK's checks before and after a database operation; nothing to check here. */
    public void beginOperation() {
        q();
    }

    public void endOperation() {
        u();
    }

    public SQLiteDatabase database() {
        return getDatabase();
    }

    public zzfw zzj() {
        return log;
    }
}
