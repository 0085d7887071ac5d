/*
 * Exposes the six version-to-version migration steps, from 1→2 through 6→7, as constants read once
 * from two helper singletons. Steps up to 3→4 come from one helper, and the later steps come from
 * the other.
 */
package app.db;

import androidx.room.migration.Migration;
import mivatia.ai.arch.db.LaterMigrations;
import mivatia.ai.arch.db.MigrationsHelper;

/**
 * Schema migrations between consecutive database versions.
 */
public abstract class Migrations {

    public static final Migration MIGRATION_1_2 = MigrationsHelper.INSTANCE.getMIGRATION_1_2();

    public static final Migration MIGRATION_2_3 = MigrationsHelper.INSTANCE.getMIGRATION_2_3();

    public static final Migration MIGRATION_3_4 = MigrationsHelper.INSTANCE.getMIGRATION_3_4();

    public static final Migration MIGRATION_4_5 = LaterMigrations.INSTANCE.getMIGRATION_4_5();

    public final static Migration MIGRATION_5_6 = LaterMigrations.INSTANCE.getMIGRATION_5_6();

    /**
     * This step ends at version 7, the version the open delegate declares.
     */
    public final static Migration MIGRATION_6_7 = LaterMigrations.INSTANCE.getMIGRATION_6_7();
}
