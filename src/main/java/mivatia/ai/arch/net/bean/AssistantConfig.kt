/*
 * Holds the role categories together with two integer version counters.
 */
package mivatia.ai.arch.net.bean

data class AssistantConfig(val categories: List<Category>, val version: Int, val changeVersion: Int)
