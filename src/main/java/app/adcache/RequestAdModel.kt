/*
 * Carries one queued cache request, destructured in consumeEach.
 */
package app.adcache

data class RequestAdModel(
    val unitId: String,
    val useOpenAd: Boolean
)
