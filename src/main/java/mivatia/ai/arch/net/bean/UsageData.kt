/*
 * Immutable holder for one usage_count integer, the property kept in snake_case.
 */
package mivatia.ai.arch.net.bean

data class UsageData(val usage_count: Int)
