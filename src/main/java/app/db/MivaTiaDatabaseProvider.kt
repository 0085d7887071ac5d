/*
 * Lazily builds a single Room database file, "mivatia.db", and keeps it in
 * MivaTiaDatabase.instance, registering the migrations from 1→2 through 6→7 so an existing file is
 * upgraded step by step.
 */
package app.db

import android.content.Context
import androidx.room.Room
import mivatia.ai.arch.db.MivaTiaDatabase

class MivaTiaDatabaseProvider {
    fun getDatabase(context: Context): MivaTiaDatabase {
        // The second null check inside the lock stops two threads that both passed the first check
        // from building two databases.
        if(MivaTiaDatabase.instance == null) {
            synchronized(this) {
                if(MivaTiaDatabase.instance == null) {
                    // applicationContext keeps the long-lived database from holding a reference to
                    // a short-lived caller context.
                    MivaTiaDatabase.instance = Room
                        .databaseBuilder(context.applicationContext, MivaTiaDatabase::class.java, "mivatia.db")
                        .addMigrations(
                            Migrations.MIGRATION_1_2,
                            Migrations.MIGRATION_2_3,
                            Migrations.MIGRATION_3_4,
                            Migrations.MIGRATION_4_5,
                            Migrations.MIGRATION_5_6,
                            Migrations.MIGRATION_6_7,
                        )
                        .build()
                }
            }
        }
        return MivaTiaDatabase.instance!!
    }
}
