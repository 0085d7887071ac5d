/*
 * Server reply to a draw request: a job id and its countdown.
 */
package mivatia.ai.arch.art.net

import androidx.annotation.Keep

@Keep
data class DrawSendData(
    val job_id: String,
    val count_down: Int
)
