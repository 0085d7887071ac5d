package app.db.room

/** Kotlin-callable form of androidx.room.util.StringUtil (a Java-only facade in Room 2.6). */
object StringUtil {
    @JvmStatic
    fun newStringBuilder(): StringBuilder = androidx.room.util.newStringBuilder()

    /** Appends [count] comma-separated `?` placeholders: 3 gives "?,?,?". */
    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int) = androidx.room.util.appendPlaceholders(builder, count)
}
