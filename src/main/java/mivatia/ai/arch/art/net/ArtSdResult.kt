/*
 * Wraps one art-generation result from the server. It maps the numeric status onto ArtTask.Status,
 * holds optional image strings and begin/end timestamps, and reports the countdown as seconds or
 * as whole minutes.
 */
package mivatia.ai.arch.art.net

import androidx.annotation.Keep
import mivatia.ai.arch.art.ArtTask

@Keep
data class ArtSdResult(
    val status: Int,
    val images: List<String>?,
    val begin: Long,
    val end: Long,
    val count_down: Int
) {
    fun duration(): Long {
        return end - begin
    }

    fun toSecond(): Int {
        return count_down
    }

    fun toMinute(): Int {
        // Integer division truncates, so 150 gives 2 and 45 gives 0; zero or any negative result
        // is raised to 1.
        val minute = count_down / 60

        return if (minute < 1) {
            1
        } else {
            minute
        }
    }

    fun toStatus(): ArtTask.Status {
        // Only 0, 1 and 2 get their own states, so -1 and any other code map to FAILURE.
        return when (status) {
            0 -> ArtTask.Status.IN_THE_LINE
            1 -> ArtTask.Status.GENERATING
            2 -> ArtTask.Status.SUCCESS
            else -> ArtTask.Status.FAILURE
        }
    }

    fun validCounter(): Boolean {
        return count_down >= 0
    }

    fun validSecondCounter(): Boolean {
        return count_down >= 0
    }

    fun finished(): Boolean {
        // -1 and 2 are terminal, while 0 and 1 are still in progress.
        return status == -1 || status == 2
    }
}
