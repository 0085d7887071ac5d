/*
 * Carries one integer version value and has no other fields.
 */
package mivatia.ai.arch.net.bean

data class ConfigVersion(val version: Int)
