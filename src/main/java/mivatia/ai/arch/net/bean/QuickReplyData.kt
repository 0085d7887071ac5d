/*
 * Holds the list of strings under the quick_replies key.
 */
package mivatia.ai.arch.net.bean

import androidx.annotation.Keep

@Keep
data class QuickReplyData(
    val quick_replies: List<String>,
)
