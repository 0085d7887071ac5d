/*
 * Holds one ad impression's identifiers and duration and turns them into a string map, or into
 * JSON built from that map, for an analytics event.
 */
package com.lanbelor.ads.analytics

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
class ImpressionEventInfo private constructor(
    val id: String?,
    private val adStep: String,
    private val adLoadMethod: String?,
    private val adTypeId: String,
    private val adPlatformId: String?,
    private val appId: String?,
    private val placementId: String?,
    private val sdkAppId: String?,
    private val sdkPlacementId: String?,
    private val impressionDuration: Long
) {
    companion object {}

    /**
     * Serializes a fresh toMap(), so the JSON carries a new event time each call; any exception
     * thrown by Gson is swallowed and gives null.
     */
    fun toJson(): String? {
        return try {
            Gson().toJson(toMap())
        } catch (e: Exception) {
            null
        }
    }

    fun toMap(): Map<String, String?> {
        // A linked map keeps the keys in insertion order, and Gson writes them in that order.
        // ad_event_time is read from the clock on each call, so two calls can differ. The duration
        // becomes its decimal string, e.g. 1500 gives "1500".
        val map = linkedMapOf<String, String?>()
        map["ad_unique_id"] = id
        map["ad_step"] = adStep
        map["ad_load_method"] = adLoadMethod
        map["ad_type"] = adTypeId
        map["ad_platform"] = adPlatformId
        map["ad_amber_app_id"] = appId
        map["ad_unit_id"] = placementId
        map["ad_sdk_app_id"] = sdkAppId
        map["ad_placement_id"] = sdkPlacementId
        map["ad_event_time"] = System.currentTimeMillis().toString()
        map["duration"] = impressionDuration.toString()
        return map
    }
}
