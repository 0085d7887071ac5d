/*
 * One chat message with role and content, plus a mutable date.
 */
package mivatia.ai.arch.net.bean

import androidx.annotation.Keep

@Keep
data class Message(
    val role: String,
    val content: String,
    var date: Long,
)
