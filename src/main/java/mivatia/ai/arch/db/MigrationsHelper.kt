/*
 * Defines Room schema migrations from version 1 to 4. Each step adds integer columns with defaults
 * to the conv or session table, and Room chains the steps in order when upgrading from an older
 * version.
 */
package mivatia.ai.arch.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationsHelper {

    /**
     * Existing rows take the DEFAULT value; SQLite rejects adding a NOT NULL column without a
     * default.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `conv` ADD COLUMN `flag` INTEGER NOT NULL DEFAULT 0;");
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `session` ADD COLUMN `role_id` INTEGER NOT NULL DEFAULT 1;")
            database.execSQL("ALTER TABLE `session` ADD COLUMN `visible` INTEGER NOT NULL DEFAULT 1;")
        }
    }

    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `session` ADD COLUMN `role_type` INTEGER NOT NULL DEFAULT 0;")
            database.execSQL("ALTER TABLE `conv` ADD COLUMN `role_type` INTEGER NOT NULL DEFAULT 0;")
        }
    }
}
