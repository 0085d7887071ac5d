/*
 * Defines the version 7 schema of four tables (conv, answer, session, role_config) and the hooks
 * that the Room open helper calls when the database is created, dropped, migrated, checked and
 * opened. On a fresh file, createAllTables builds the tables and writes the identity row, and then
 * onCreate notifies the registered callbacks. onDropAllTables clears the entity tables.
 * onValidateSchema compares the live tables with the expected definitions. onOpen hands the
 * connection to the database instance. Each hook reads its callback list from the shared database
 * instance through static accessors.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import mivatia.ai.arch.db.MivaTiaDatabase_Impl;

public final class DatabaseOpenCallback extends RoomOpenHelper.Delegate {


    /**
     * Shared with every hook here: it supplies the create, open and drop callback lists, and it
     * receives the opened connection.
     */
    public final MivaTiaDatabase_Impl database;

    public DatabaseOpenCallback(MivaTiaDatabase_Impl database) {
        // 7 is the schema version handed to the base delegate. It is also the target of the last
        // migration step, MIGRATION_6_7, so any schema change must raise it together with a new
        // migration and matching definitions in both createAllTables and onValidateSchema.
        super(7);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a rerun from failing on an existing table. The DEFAULT clauses here
        // must match, text for text, the defaults expected by onValidateSchema, or validation
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conv` (`role` INTEGER NOT NULL, `role_type` INTEGER NOT NULL DEFAULT 0, `content` TEXT NOT NULL, `session_id` INTEGER NOT NULL, `state` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `insert_date` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answer` (`fun_id` INTEGER NOT NULL, `content` TEXT NOT NULL, `insert_date` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`des` TEXT NOT NULL, `des_from` INTEGER NOT NULL, `role_id` INTEGER NOT NULL DEFAULT 1, `role_type` INTEGER NOT NULL DEFAULT 0, `visible` INTEGER NOT NULL DEFAULT 1, `pin_date` INTEGER NOT NULL DEFAULT 0, `insert_date` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `archived` INTEGER NOT NULL DEFAULT 0, `archived_date` INTEGER NOT NULL DEFAULT 0, `user_id` TEXT NOT NULL DEFAULT '', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `role_config` (`role_id` INTEGER NOT NULL, `memory` TEXT NOT NULL, `persona_name` TEXT NOT NULL, `persona_gender` INTEGER NOT NULL DEFAULT -1, `persona_des` TEXT NOT NULL, `insert_date` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `update_date` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `user_id` TEXT NOT NULL DEFAULT '', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unique on the pair (role_id, user_id), so rows may repeat a role_id only with different
        // user_id values; inserting a duplicate pair raises a constraint error unless the insert
        // resolves the conflict.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_role_id` ON `role_config` (`role_id`, `user_id`)");
        // room_master_table is created with the entity tables but is never dropped in
        // dropAllTables, so the stored identity survives a table reset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is compared on later opens with the hash the database expects,
        // so it must change only together with the schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66b6cc0344e9ea21b5612684e0fa69b1')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS makes each drop harmless when a table is already gone, for example after a
        // partial earlier reset.
        _db.execSQL("DROP TABLE IF EXISTS `conv`");
        _db.execSQL("DROP TABLE IF EXISTS `answer`");
        _db.execSQL("DROP TABLE IF EXISTS `session`");
        _db.execSQL("DROP TABLE IF EXISTS `role_config`");
        // A null list means no callbacks were registered, and the loop is skipped; the size is
        // read once before iterating.
        if (MivaTiaDatabase_Impl.callbacksForDropCheck(database) != null) {
            int _size = MivaTiaDatabase_Impl.callbacksForDropSize(database).size();
            for (int _i = 0; _i < _size;
                    _i++) {
                RoomDatabase.Callback _callback = MivaTiaDatabase_Impl.callbacksForDropItem(database).get(_i);
                // Callbacks run after the tables are gone, in list order, so they see the empty
                // schema.
                _callback.onDestructiveMigration(_db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a freshly created database; each registered create callback gets the
        // connection in list order.
        if (MivaTiaDatabase_Impl.callbacksForCreateCheck(database) != null) {
            int _size = MivaTiaDatabase_Impl.callbacksForCreateSize(database).size();
            for (int _i = 0; _i < _size;
                    _i++) {
                RoomDatabase.Callback _callback = MivaTiaDatabase_Impl.callbacksForCreateItem(database).get(_i);
                _callback.onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker and the callbacks run, so open callbacks can
        // already query through the database.
        MivaTiaDatabase_Impl.setOpenedDatabase(database, _db);
        // Sets up change tracking on this connection so that table observers are told of later
        // writes.
        database.internalInitInvalidationTracker(_db);
        if (MivaTiaDatabase_Impl.callbacksForOpenCheck(database) != null) {
            int _size = MivaTiaDatabase_Impl.callbacksForOpenSize(database).size();
            for (int _i = 0; _i < _size;
                    _i++) {
                RoomDatabase.Callback _callback = MivaTiaDatabase_Impl.callbacksForOpenItem(database).get(_i);
                _callback.onOpen(_db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are removed before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    /**
     * Intentionally empty: nothing is needed after the migration steps.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    /**
     * Checks one table at a time. It builds the expected columns (name, type, not-null flag,
     * primary-key position, default), the foreign keys and the indices, reads the actual table
     * with TableInfo.read, and compares the two with equals. It returns at the first mismatch, so
     * a broken conv table hides any problems in the later tables.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 8 equals conv's column count; the other tables use their own
        // counts (4, 11 and 9).
        final HashMap<String, TableInfo.Column> _columnsConv = new HashMap<String, TableInfo.Column>(8);
        _columnsConv.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConv.put("role_type", new TableInfo.Column("role_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConv.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConv.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConv.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConv.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConv.put("insert_date", new TableInfo.Column("insert_date", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        // A primary-key position of 1 marks id as the only key column; every other column has 0.
        _columnsConv.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConv = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConv = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConv = new TableInfo("conv", _columnsConv, _foreignKeysConv, _indicesConv);
        final TableInfo _existingConv = TableInfo.read(_db, "conv");
        // On a mismatch the result is false and carries both table descriptions as text, for
        // example when conv lacks role_type, so the caller can show what differs.
        if (! _infoConv.equals(_existingConv)) {
            return new RoomOpenHelper.ValidationResult(false, "conv(mivatia.ai.arch.db.entity.ConvEntity).\n"
                    + " Expected:\n" + _infoConv + "\n"
                    + " Found:\n" + _existingConv);
        }
        final HashMap<String, TableInfo.Column> _columnsAnswer = new HashMap<String, TableInfo.Column>(4);
        _columnsAnswer.put("fun_id", new TableInfo.Column("fun_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("insert_date", new TableInfo.Column("insert_date", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnswer = new TableInfo("answer", _columnsAnswer, _foreignKeysAnswer, _indicesAnswer);
        final TableInfo _existingAnswer = TableInfo.read(_db, "answer");
        if (! _infoAnswer.equals(_existingAnswer)) {
            return new RoomOpenHelper.ValidationResult(false, "answer(mivatia.ai.arch.db.entity.AnswerEntity).\n"
                    + " Expected:\n" + _infoAnswer + "\n"
                    + " Found:\n" + _existingAnswer);
        }
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(11);
        _columnsSession.put("des", new TableInfo.Column("des", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("des_from", new TableInfo.Column("des_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are SQL text: "1" here must match DEFAULT 1 in the session CREATE statement.
        _columnsSession.put("role_id", new TableInfo.Column("role_id", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("role_type", new TableInfo.Column("role_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("pin_date", new TableInfo.Column("pin_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("insert_date", new TableInfo.Column("insert_date", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("archived_date", new TableInfo.Column("archived_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // "''" is the SQL empty-string literal, matching DEFAULT '' in the CREATE statement.
        _columnsSession.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        if (! _infoSession.equals(_existingSession)) {
            return new RoomOpenHelper.ValidationResult(false, "session(mivatia.ai.arch.db.entity.ConvSessionEntity).\n"
                    + " Expected:\n" + _infoSession + "\n"
                    + " Found:\n" + _existingSession);
        }
        final HashMap<String, TableInfo.Column> _columnsRoleConfig = new HashMap<String, TableInfo.Column>(9);
        _columnsRoleConfig.put("role_id", new TableInfo.Column("role_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleConfig.put("memory", new TableInfo.Column("memory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleConfig.put("persona_name", new TableInfo.Column("persona_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleConfig.put("persona_gender", new TableInfo.Column("persona_gender", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleConfig.put("persona_des", new TableInfo.Column("persona_des", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleConfig.put("insert_date", new TableInfo.Column("insert_date", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleConfig.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleConfig.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoleConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoleConfig = new HashSet<TableInfo.Index>(1);
        // Mirrors the unique index created in createAllTables: same name, unique, columns role_id
        // then user_id, both ascending.
        _indicesRoleConfig.add(new TableInfo.Index("index_role_id", true, Arrays.asList("role_id","user_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoRoleConfig = new TableInfo("role_config", _columnsRoleConfig, _foreignKeysRoleConfig, _indicesRoleConfig);
        final TableInfo _existingRoleConfig = TableInfo.read(_db, "role_config");
        if (! _infoRoleConfig.equals(_existingRoleConfig)) {
            return new RoomOpenHelper.ValidationResult(false, "role_config(mivatia.ai.arch.db.entity.RoleConfigEntity).\n"
                    + " Expected:\n" + _infoRoleConfig + "\n"
                    + " Found:\n" + _existingRoleConfig);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
