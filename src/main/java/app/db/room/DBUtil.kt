package app.db.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Kotlin-callable form of androidx.room.util.DBUtil, whose static facade is visible to Java only:
 * the same calls, forwarded to Room's own functions.
 */
object DBUtil {
    /** Runs the query; with [maybeCopy] a cursor window that could be too large is copied first. */
    @JvmStatic
    fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        androidx.room.util.query(db, sqLiteQuery, maybeCopy, signal)

    @JvmStatic
    fun createCancellationSignal(): CancellationSignal? = androidx.room.util.createCancellationSignal()
}
