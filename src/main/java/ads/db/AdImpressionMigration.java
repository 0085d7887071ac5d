/*
 * Room migration whose SQL is chosen by the variant passed in. Variant 0 creates AdImpressionInfo
 * with its first four columns, and any other variant adds four columns to an existing table. Room
 * runs migrate when moving between the start and end versions given to the constructor.
 */
package ads.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AdImpressionMigration extends Migration {

    public final int variant;

    public AdImpressionMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (variant) {
            case 0:
                db.execSQL("CREATE TABLE IF NOT EXISTS `AdImpressionInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`unit_id` TEXT,`value` REAL NOT NULL,`timestamp` INTEGER NOT NULL)");
                break;

            default:
                db.execSQL("ALTER TABLE `AdImpressionInfo` ADD COLUMN `chain_id` TEXT");
                // Both NOT NULL columns carry DEFAULT 0, which SQLite requires when a NOT NULL
                // column is added to a table that may already hold rows.
                db.execSQL("ALTER TABLE `AdImpressionInfo` ADD  COLUMN `ad_format` INTEGER DEFAULT 0 NOT NULL");
                db.execSQL("ALTER TABLE `AdImpressionInfo` ADD COLUMN `placement_id` TEXT");
                db.execSQL("ALTER TABLE `AdImpressionInfo` ADD COLUMN `platform_id` INTEGER DEFAULT 0 NOT NULL");
                break;
        }
    }
}
