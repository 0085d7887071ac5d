/*
 * Empty type with no fields or behaviour of its own.
 */
package mivatia.ai.arch.net.bean

class RewardResponseData
