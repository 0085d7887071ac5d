/*
 * Wraps a single integer rewarded value.
 */
package mivatia.ai.arch.net.bean

data class RewardedData(val rewarded: Int)
