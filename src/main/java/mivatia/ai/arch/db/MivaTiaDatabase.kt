/*
 * Room database over four entity tables at schema version 7, exposing three DAO accessors whose
 * implementations Room generates.
 */
package mivatia.ai.arch.db

import androidx.room.Database
import androidx.room.RoomDatabase

import app.conversation.db.SessionDaoBase as AnswerDao
import app.conversation.db.DaoMarker as ConvDao
import app.conversation.db.RoleConfigDatabaseProvider as SessionDao

import mivatia.ai.arch.db.entity.AnswerEntity
import mivatia.ai.arch.db.entity.ConvEntity
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.db.entity.RoleConfigEntity

@Database(
    entities = [ConvEntity::class, AnswerEntity::class, ConvSessionEntity::class, RoleConfigEntity::class],
    version = 7
)
abstract class MivaTiaDatabase : RoomDatabase() {
    abstract fun convDao(): ConvDao

    abstract fun sessionDao(): SessionDao

    abstract fun answerDao(): AnswerDao

    companion object {
        /**
         * Volatile, so an assigned instance becomes visible to all threads; nothing here builds or
         * assigns it.
         */
        @Volatile
        var instance: MivaTiaDatabase? = null
    }
}
