/*
 * Supplies the Room database for four tables: conv, answer, session and role_config.
 * createOpenHelper wraps a DatabaseOpenCallback built on this instance in a RoomOpenHelper and has
 * the configured factory create the SQLite helper. The invalidation tracker and clearAllTables
 * name the same four tables. Three DAO accessors each create their DAO lazily under double-checked
 * locking and cache it in a volatile field. The public static accessors at the end let that
 * outside callback read the protected callback list, store the opened database and start the
 * tracker.
 */
package mivatia.ai.arch.db;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.ChatDatabaseImpl;

import app.db.DatabaseOpenCallback;

import app.conversation.db.LogUtils;
import app.conversation.db.DaoMarker;
import app.conversation.db.SessionDaoBase;
import app.conversation.db.SessionDao;
import app.conversation.db.RoleConfigDatabaseProvider;

public final class MivaTiaDatabase_Impl extends MivaTiaDatabase {
    /**
     * The three cached DAOs are volatile so that the unlocked first read in each accessor sees a
     * fully built object published by another thread.
     */
    public volatile SessionDao answerDaoImpl;
    public volatile ChatDatabaseImpl chatDaoImpl;
    public volatile ChatDatabaseImpl sessionDaoImpl;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two fixed strings are RoomOpenHelper's identity-hash and legacy-hash arguments; they
        // must match the schema that DatabaseOpenCallback creates, or Room rejects the file when
        // it opens it.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new DatabaseOpenCallback(this), "66b6cc0344e9ea21b5612684e0fa69b1", "d051c95e63a355e9eac07071fdaa76b2");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(callback);
        SupportSQLiteOpenHelper.Configuration build = builder.build();
        // Only creates the helper; the database file is not opened until a readable or writable
        // database is first requested.
        SupportSQLiteOpenHelper create = configuration.sqliteOpenHelperFactory.create(build);
        return create;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The two empty maps mean there are no shadow tables and no views; the table names must
        // stay in step with those that clearAllTables deletes.
        return new InvalidationTracker(this, hashMap, hashMap2, "conv", "answer", "session", "role_config");
    }

    @Override
    public final void clearAllTables() {
        // Room throws here when this is called on the main thread, before any SQL runs.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs run in one transaction, so a failure part-way leaves every table
            // untouched.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `conv`");
            writableDatabase.execSQL("DELETE FROM `answer`");
            writableDatabase.execSQL("DELETE FROM `session`");
            writableDatabase.execSQL("DELETE FROM `role_config`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after an exception and rolls back unless setTransactionSuccessful was
            // reached; the full WAL checkpoint then folds the write-ahead log back into the main
            // file before compaction.
            super.endTransaction();
            Cursor query = writableDatabase.query("PRAGMA wal_checkpoint(FULL)");
            query.close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each of the four DAO-facing types maps to an empty list, meaning none of them needs a
        // type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(DaoMarker.class, Collections.emptyList());
        hashMap.put(LogUtils.class, Collections.emptyList());
        hashMap.put(SessionDaoBase.class, Collections.emptyList());
        hashMap.put(RoleConfigDatabaseProvider.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        HashSet hashSet = new HashSet();
        return hashSet;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations exist, so the spec map passed in is ignored.
        List asList = Arrays.asList(new Migration[0]);
        return asList;
    }

    @Override
    public final DaoMarker convDao() {
        ChatDatabaseImpl chatDatabaseImpl;
        if (this.chatDaoImpl != null) {
            return this.chatDaoImpl;
        }
        synchronized (this) {
            if (this.chatDaoImpl == null) {
                // The same ChatDatabaseImpl class also backs sessionDao, built there with 10
                // instead of 9, so the two accessors return different instances.
                this.chatDaoImpl = new ChatDatabaseImpl(this, 9);
            }
            chatDatabaseImpl = this.chatDaoImpl;
        }
        return chatDatabaseImpl;
    }

    @Override
    public final SessionDaoBase answerDao() {
        SessionDao sessionDao;
        if (this.answerDaoImpl != null) {
            return this.answerDaoImpl;
        }
        synchronized (this) {
            if (this.answerDaoImpl == null) {
                this.answerDaoImpl = new SessionDao(this);
            }
            sessionDao = this.answerDaoImpl;
        }
        return sessionDao;
    }

    @Override
    public final RoleConfigDatabaseProvider sessionDao() {
        ChatDatabaseImpl chatDatabaseImpl;
        if (this.sessionDaoImpl != null) {
            return this.sessionDaoImpl;
        }
        synchronized (this) {
            if (this.sessionDaoImpl == null) {
                this.sessionDaoImpl = new ChatDatabaseImpl(this, 10);
            }
            chatDatabaseImpl = this.sessionDaoImpl;
        }
        return chatDatabaseImpl;
    }

    // Room's open-helper callback (app.db.DatabaseOpenCallback) stands outside this class; it reaches
    // the protected callback list, the open database and the tracker set-up through these.
    public static List<? extends Callback> callbacksForDropCheck(MivaTiaDatabase_Impl db) { return db.mCallbacks; }
    /**
     * This and the seven accessors below return the same mCallbacks reference as the one above
     * without copying it, so a change made through any of them changes the database's own list.
     */
    public static List<? extends Callback> callbacksForDropSize(MivaTiaDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends Callback> callbacksForDropItem(MivaTiaDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends Callback> callbacksForCreateCheck(MivaTiaDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends Callback> callbacksForCreateSize(MivaTiaDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends Callback> callbacksForCreateItem(MivaTiaDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends Callback> callbacksForOpenCheck(MivaTiaDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends Callback> callbacksForOpenSize(MivaTiaDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends Callback> callbacksForOpenItem(MivaTiaDatabase_Impl db) { return db.mCallbacks; }

    /**
     * Lets the outside callback record the opened database in the protected mDatabase field; no
     * other code in this class assigns that field.
     */
    public static void setOpenedDatabase(MivaTiaDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
        super.internalInitInvalidationTracker(database);
    }
}
