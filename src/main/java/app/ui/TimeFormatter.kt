/*
 * Formats millisecond durations and message times. It also checks whether two epoch timestamps
 * fall on the same day, either by arithmetic with the default zone's offset or through Calendar
 * fields.
 */
package app.ui

import java.util.Calendar
import java.util.TimeZone

object TimeFormatter {

    val zero =
        0

    private val calendar: Calendar = Calendar.getInstance()


    /**
     *  将毫秒时长格式化为 分:秒:百分秒
     * @param duration Long    毫秒时长，每段两位
     */
    fun formatDuration(duration: Long): String {

        // For example, 125340 ms gives min 2, sec 5 and hundredths 34, so "02:05:34". Minutes
        // above 99 print with more digits.
        val min = duration / 60000
        val sec = (duration - min * 60000) / 1000
        val mill = (duration - min * 60000 - 1000 * sec) / 10
        return String.format("%02d:%02d:%02d", min, sec, mill)
    }

    fun isSameDayInZone(timeStamp: Long, compareTimeStamp: Long): Boolean {
        val tz = TimeZone.getDefault()
        // Timestamps a full day or more apart return false at once. Otherwise each is shifted by
        // its own zone offset, and the whole days since the epoch are compared.
        return if (!(timeStamp - compareTimeStamp < 86400000L && timeStamp - compareTimeStamp > -86400000L)) false else {
            (timeStamp + tz.getOffset(timeStamp)) / 86400000L == (compareTimeStamp + tz.getOffset(
                compareTimeStamp
            )) / 86400000L
        }
    }



    fun isSameDate(t1: Long, t2: Long): Boolean {
        val c1 = Calendar.getInstance()
        c1.timeInMillis = t1
        val c2 = Calendar.getInstance()
        c2.timeInMillis = t2
        return c1[Calendar.YEAR] == c2[Calendar.YEAR] &&
                c1[Calendar.MONTH] == c2[Calendar.MONTH] &&
                c1[Calendar.DAY_OF_MONTH] == c2[Calendar.DAY_OF_MONTH]
    }
    /**
     * The time of a chat's last message for the chat list: the hour today, the date otherwise
     * (with the year when it is another year's).
     */
    fun formatConvTime(context: android.content.Context, time: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance()
        then.timeInMillis = time
        val pattern = when {
            isSameDate(time, now.timeInMillis) -> "HH:mm"
            then[Calendar.YEAR] == now[Calendar.YEAR] -> "MM/dd"
            else -> "yyyy/MM/dd"
        }
        // Formats with the first locale of the app's current configuration.
        return java.text.SimpleDateFormat(pattern, context.resources.configuration.locales[0]).format(then.time)
    }
}
