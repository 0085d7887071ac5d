/*
 * Room open-helper delegate for a database of two tables, limit_platforms and AdImpressionInfo.
 * Room calls createAllTables on a fresh file and dropAllTables on a destructive migration. It
 * calls onValidateSchema to compare the live tables with the expected layout, and onOpen once the
 * connection is ready. The create, drop and open hooks each forward to the callbacks registered on
 * the AdsDatabase_Impl instance, which this delegate reaches through its static accessors.
 */
package ads.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanbelor.ads.config.db.AdsDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AdsDatabaseDelegate extends RoomOpenHelper.Delegate {

    public final AdsDatabase_Impl db;

    public AdsDatabaseDelegate(final AdsDatabase_Impl delegate) {
        // 3 is the schema version this delegate tells Room's open helper it describes.
        super(3);
        this.db = delegate;
    }

    @Override
    public final void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL(
                "CREATE TABLE IF NOT EXISTS `limit_platforms` (`platform_id` TEXT NOT NULL, `limit_start_timestamp` INTEGER NOT NULL, `limit_duration` INTEGER NOT NULL, PRIMARY KEY(`platform_id`))");
        // The column names, types and NOT NULL flags here must match onValidateSchema. Column
        // order is not compared there, because the expected columns are keyed by name in a map.
        _db.execSQL(
                "CREATE TABLE IF NOT EXISTS `AdImpressionInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chain_id` TEXT, `ad_format` INTEGER NOT NULL, `placement_id` TEXT, `platform_id` INTEGER NOT NULL, `unit_id` TEXT, `value` REAL NOT NULL, `timestamp` INTEGER NOT NULL)");
        // room_master_table holds one row with id 42, and its identity hash is what Room compares
        // on later opens to detect a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13720760aacd6ea76419207f48733d9c')");
    }

    @Override
    public final void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `limit_platforms`");
        _db.execSQL("DROP TABLE IF EXISTS `AdImpressionInfo`");
        // A null result from the check accessor skips the loop. Otherwise each callback, up to the
        // reported size, is told of the destructive migration after both tables are already gone.
        if (AdsDatabase_Impl.getDropCallbacksForCheck(this.db) != null) {
            final int _size = AdsDatabase_Impl.getDropCallbacksForSize(this.db).size();
            for (int _i = 0; _i < _size; _i++) {
                ((RoomDatabase.Callback) AdsDatabase_Impl.getDropCallbacks(this.db).get(_i)).onDestructiveMigration(_db);
            }
        }
    }

    @Override
    public final void onCreate(final SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new database file and passes the fresh connection to
        // each registered create callback in index order.
        if (AdsDatabase_Impl.getCreateCallbacksForCheck(this.db) != null) {
            final int _size = AdsDatabase_Impl.getCreateCallbacksForSize(this.db).size();
            for (int _i = 0; _i < _size; _i++) {
                ((RoomDatabase.Callback) AdsDatabase_Impl.getCreateCallbacks(this.db).get(_i)).onCreate(_db);
            }
        }
    }

    @Override
    public final void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker set up before the open callbacks
        // run, so a callback that queries through the database finds it ready.
        AdsDatabase_Impl.setDatabase(this.db, _db);
        this.db.internalInitInvalidationTracker(_db);
        if (AdsDatabase_Impl.getOpenCallbacksForCheck(this.db) != null) {
            final int _size = AdsDatabase_Impl.getOpenCallbacksForSize(this.db).size();
            for (int _i = 0; _i < _size; _i++) {
                ((RoomDatabase.Callback) AdsDatabase_Impl.getOpenCallbacks(this.db).get(_i)).onOpen(_db);
            }
        }
    }

    @Override
    public final void onPostMigrate(final SupportSQLiteDatabase _db) {
    }

    @Override
    public final void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers before migration SQL runs. onPostMigrate adds nothing
        // back, since this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Builds the expected layout of each table from column name, type, not-null flag and
        // primary-key position. It compares that with what TableInfo.read finds in the live file.
        // The first mismatch returns an invalid result carrying both descriptions for Room to
        // report.
        final HashMap<String, TableInfo.Column> _columnsLimitPlatforms = new HashMap<String, TableInfo.Column>(3);
        // Primary-key position 1 makes platform_id the single key column, and 0 means a column is
        // not part of the key.
        _columnsLimitPlatforms.put("platform_id", new TableInfo.Column("platform_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimitPlatforms.put("limit_start_timestamp", new TableInfo.Column("limit_start_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimitPlatforms.put("limit_duration", new TableInfo.Column("limit_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLimitPlatforms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLimitPlatforms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLimitPlatforms = new TableInfo("limit_platforms", _columnsLimitPlatforms, _foreignKeysLimitPlatforms, _indicesLimitPlatforms);
        final TableInfo _existingLimitPlatforms = TableInfo.read(_db, "limit_platforms");
        if (!_infoLimitPlatforms.equals(_existingLimitPlatforms)) {
            return new RoomOpenHelper.ValidationResult(false, "limit_platforms(com.lanbelor.ads.config.db.bean.LimitPlatform).\n"
                    + " Expected:\n" + _infoLimitPlatforms + "\n"
                    + " Found:\n" + _existingLimitPlatforms);
        }
        final HashMap<String, TableInfo.Column> _adImpressionInfoImp = new HashMap<String, TableInfo.Column>(8);
        _adImpressionInfoImp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // False marks the column as nullable. Every not-null flag here must agree with both
        // createAllTables and AdImpressionMigration, or validation fails after an upgrade.
        _adImpressionInfoImp.put("chain_id", new TableInfo.Column("chain_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _adImpressionInfoImp.put("ad_format", new TableInfo.Column("ad_format", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _adImpressionInfoImp.put("placement_id", new TableInfo.Column("placement_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _adImpressionInfoImp.put("platform_id", new TableInfo.Column("platform_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _adImpressionInfoImp.put("unit_id", new TableInfo.Column("unit_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _adImpressionInfoImp.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _adImpressionInfoImp.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdImpressionInfoImp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdImpressionInfoImp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdImpressionInfoImp = new TableInfo("AdImpressionInfo", _adImpressionInfoImp, _foreignKeysAdImpressionInfoImp, _indicesAdImpressionInfoImp);
        final TableInfo _existingAdImpressionInfoImp = TableInfo.read(_db, "AdImpressionInfo");
        if (!_infoAdImpressionInfoImp.equals(_existingAdImpressionInfoImp)) {
            return new RoomOpenHelper.ValidationResult(false, "AdImpressionInfo(com.lanbelor.ads.config.db.bean.AdImpressionInfo).\n"
                    + " Expected:\n" + _infoAdImpressionInfoImp + "\n"
                    + " Found:\n" + _existingAdImpressionInfoImp);
        }
        // Reached only when both tables match, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
