package com.facebook.internal

import app.network3.AdViewBinderHolder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crash.CrashController
import java.util.concurrent.Callable
import storage.ChatDatabaseImpl

/**
 * A background job whose work depends on [a]; [c] and [d] hold what that kind works on.
 * 5: decides about the crash reports left from earlier runs ([c]: the holder of the
 * CrashController, [d]: whether to send them). 12: inserts (or replaces) the role config [d] with
 * the database [c]. 13: deletes every role config of user [d] with the database [c]. 8: reads the
 * limit-platform rows of the query [d] with the DAO [c] (com.google.common.reflect.l0_2). 10: deletes
 * the sessions whose ids are in the list [d] with the session DAO [c].
 */
class c0_2(@JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Callable<Any?> {

    override fun call(): Any? {
        when (a) {
            5 -> {
                val controller = (c as AdViewBinderHolder).secondary as CrashController
                if (d as Boolean? != true) {
                    // Not allowed to send: the cached reports are dropped.
                    controller.reportQueue.removeAll()
                    controller.unsentReportsHandled.trySetResult(null)
                    return Tasks.forResult(null)
                }
                val executor = controller.backgroundWorker.executor
                // Sent once the app settings are there (see AdViewBinderHolder type 14).
                return controller.settings.task.onSuccessTask(executor, AdViewBinderHolder(executor, this, 14))
            }
            12 -> {
                val database = c as ChatDatabaseImpl
                database.roomDatabase.beginTransaction()
                try {
                    database.insertAdapter.insert(d)
                    database.roomDatabase.setTransactionSuccessful()
                    return Unit
                } finally {
                    database.roomDatabase.endTransaction()
                }
            }
            13 -> {
                val database = c as ChatDatabaseImpl
                val statement = database.roomDatabase.compileStatement("DELETE FROM role_config WHERE user_id = ?")
                val userId = d as String?
                if (userId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, userId)
                }
                database.roomDatabase.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.roomDatabase.setTransactionSuccessful()
                    return Unit
                } finally {
                    database.roomDatabase.endTransaction()
                }
            }
            10 -> {
                val dao = c as app.conversation.db.SessionDao
                val ids = d as List<*>
                val sql = StringBuilder("DELETE FROM session WHERE id IN (")
                androidx.room.util.appendPlaceholders(sql, ids.size)
                sql.append(")")
                val statement = dao.database.compileStatement(sql.toString())
                ids.forEachIndexed { i, id -> statement.bindLong(i + 1, id as Long) }
                dao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                    return Unit
                } finally {
                    dao.database.endTransaction()
                }
            }
            8 -> {
                // The limit-platform rows of query [d], read from the database of the DAO [c].
                val dao = c as com.google.common.reflect.l0_2
                val cursor = app.db.room.DBUtil.query(
                    dao.database as androidx.room.RoomDatabase, d as androidx.room.RoomSQLiteQuery, false, null
                )
                try {
                    val idIndex = cursor.getColumnIndexOrThrow("platform_id")
                    val startIndex = cursor.getColumnIndexOrThrow("limit_start_timestamp")
                    val durationIndex = cursor.getColumnIndexOrThrow("limit_duration")
                    val rows = ArrayList<adrecord.LimitPlatformEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val row = adrecord.LimitPlatformEntity()
                        row.platformId = cursor.getString(idIndex)
                        row.limitStartTimestamp = cursor.getLong(startIndex)
                        row.limitDuration = cursor.getLong(durationIndex)
                        rows.add(row)
                    }
                    return rows
                } finally {
                    cursor.close()
                }
            }
            else -> throw IllegalStateException("c0_2: no job of kind $a")
        }
    }
}
