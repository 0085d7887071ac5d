/*
 * Holds three usage counters; @Keep stops shrinkers renaming these snake_case fields.
 */
package mivatia.ai.arch.net.user

import androidx.annotation.Keep

@Keep
data class UsageData(
    val usage_count: Int,
    val usage_limit: Int,
    val pro_usage_count: Int
)
