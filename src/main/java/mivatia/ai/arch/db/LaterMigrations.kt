package mivatia.ai.arch.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Steps 4 to 7, after those in MigrationsHelper. Together they bring a version-4 file to the
 * schema DatabaseOpenCallback creates and validates for version 7: pinned sessions, the per-role
 * config table, then per-user and archived sessions and configs.
 */
object LaterMigrations {

    /** Sessions can be pinned; unpinned rows have pin_date 0. */
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `session` ADD COLUMN `pin_date` INTEGER NOT NULL DEFAULT 0")
        }
    }

    /** One config row (memory and user persona) per role. */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `role_config` (`role_id` INTEGER NOT NULL, `memory` TEXT NOT NULL, `persona_name` TEXT NOT NULL, `persona_gender` INTEGER NOT NULL DEFAULT -1, `persona_des` TEXT NOT NULL, `insert_date` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `update_date` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_role_id` ON `role_config` (`role_id`)")
        }
    }

    /**
     * Sessions and configs belong to a user (existing rows get '' until a sign-in claims them) and
     * sessions can be archived; a config is then unique per role and user.
     */
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `session` ADD COLUMN `archived` INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE `session` ADD COLUMN `archived_date` INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE `session` ADD COLUMN `user_id` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE `role_config` ADD COLUMN `user_id` TEXT NOT NULL DEFAULT ''")
            db.execSQL("DROP INDEX IF EXISTS `index_role_id`")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_role_id` ON `role_config` (`role_id`, `user_id`)")
        }
    }
}
