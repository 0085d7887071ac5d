/*
 * Concrete Room database for the two tables. It builds the open helper around an
 * AdsDatabaseDelegate, creates each DAO once on first use and wipes both tables on request. The
 * invalidation tracker watches the same two table names that clearAllTables deletes from. Static
 * accessors expose RoomDatabase's protected callback list and database field, so the delegate in
 * another package can run the open and create steps.
 */
package com.lanbelor.ads.config.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.common.reflect.l0_2;
import com.google.firebase.messaging.v_2;

import java.util.HashMap;
import java.util.Set;

import ads.db.AdsDatabaseDelegate;

import dao.ImpressionInfoDao;
import dao.LimitPlatformDao;

public final class AdsDatabase_Impl extends AdsDatabase{

    /**
     * Volatile, so a DAO published under the lock is seen fully built by threads that read it on
     * the lock-free fast path.
     */
    public volatile l0_2 limitPlatformDaoImpl;
    public volatile v_2 impressionInfoDaoImpl;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and only the two table names are
        // tracked.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "limit_platforms","AdImpressionInfo");
    }

    @Override
    public final void clearAllTables() {
        // Room's check throws when this is called on the main thread, because the deletes and
        // VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes run in one transaction, so either both tables are emptied or, on
            // failure, neither is.
            _db.execSQL("DELETE FROM `limit_platforms`");
            _db.execSQL("DELETE FROM `AdImpressionInfo`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction in finally rolls back when setTransactionSuccessful was not reached,
            // and it always ends the transaction.
            super.endTransaction();
            // The checkpoint copies write-ahead log pages into the main file, and its cursor is
            // closed at once. VACUUM then shrinks the file, but SQLite refuses VACUUM inside a
            // transaction, hence the check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AdsDatabaseDelegate(this), "13720760aacd6ea76419207f48733d9c", "4659e45ff7777d585fd9ecfd5456d59a");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The helper comes from the factory in the Room configuration, using its context and
        // database name. RoomOpenHelper is its callback and runs the create, open and migration
        // work.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final LimitPlatformDao getLimitPlatformDao() {
        // Fast path: once the DAO is set, it is returned without locking.
        if (limitPlatformDaoImpl != null) {
            return limitPlatformDaoImpl;
        } else {
            synchronized(this) {
                // Checked again under the lock, so two racing callers get the same instance.
                if(limitPlatformDaoImpl == null) {
                    limitPlatformDaoImpl = new l0_2(this);
                }
                return limitPlatformDaoImpl;
            }
        }
    }

    @Override
    public final ImpressionInfoDao getImpressionInfoDao() {
        if (impressionInfoDaoImpl != null) {
            return impressionInfoDaoImpl;
        } else {
            synchronized(this) {
                if(impressionInfoDaoImpl == null) {
                    impressionInfoDaoImpl = new v_2(this);
                }
                return impressionInfoDaoImpl;
            }
        }
    }
    /** Starts the invalidation tracker on the opened database; public for the open-helper delegate. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    // Accessors of the protected RoomDatabase state for the open-helper delegate
    // (ads.db.AdsDatabaseDelegate), which lives in another package.

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCreateCallbacksForCheck(AdsDatabase_Impl db) {
        // All nine accessors return the same mCallbacks list. The create, drop and open names and
        // the Check and Size suffixes do not change the result.
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCreateCallbacksForSize(AdsDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCreateCallbacks(AdsDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getDropCallbacksForCheck(AdsDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getDropCallbacksForSize(AdsDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getDropCallbacks(AdsDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getOpenCallbacksForCheck(AdsDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getOpenCallbacksForSize(AdsDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getOpenCallbacks(AdsDatabase_Impl db) {
        return db.mCallbacks;
    }

    /** Stores the opened database handle, as Room's generated onOpen does. */
    public static void setDatabase(AdsDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }
}
