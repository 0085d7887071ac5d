package app.db;

import mivatia.ai.arch.db.MigrationsHelper$MIGRATION_1_2$1;
import mivatia.ai.arch.db.MigrationsHelper$MIGRATION_2_3$1;
import mivatia.ai.arch.db.MigrationsHelper$MIGRATION_3_4$1;
import mivatia.ai.arch.db.MigrationsHelper$MIGRATION_4_5$1;
import mivatia.ai.arch.db.MigrationsHelper$MIGRATION_5_6$1;
import mivatia.ai.arch.db.MigrationsHelper$MIGRATION_6_7$1;

/**
 * Schema migrations between consecutive database versions.
 */
public abstract class Migrations {

    /**
     * One migration object per step from version N to N+1; a database at version 1 reaches 7 by
     * running all six in order.
     */
    public static final MigrationsHelper$MIGRATION_1_2$1 MIGRATION_1_2 = new MigrationsHelper$MIGRATION_1_2$1();

    public static final MigrationsHelper$MIGRATION_2_3$1 MIGRATION_2_3 = new MigrationsHelper$MIGRATION_2_3$1();

    public static final MigrationsHelper$MIGRATION_3_4$1 MIGRATION_3_4 = new MigrationsHelper$MIGRATION_3_4$1();

    public static final MigrationsHelper$MIGRATION_4_5$1 MIGRATION_4_5 = new MigrationsHelper$MIGRATION_4_5$1();

    /**
     * The chain ends at version 7, the version DatabaseOpenCallback passes to its superclass, so a
     * new schema version needs both a new step here and a matching bump there.
     */
    public final static MigrationsHelper$MIGRATION_5_6$1 MIGRATION_5_6 = new MigrationsHelper$MIGRATION_5_6$1();

    public final static MigrationsHelper$MIGRATION_6_7$1 MIGRATION_6_7 = new MigrationsHelper$MIGRATION_6_7$1();
}
