package app.time

import org.json.JSONArray
import org.json.JSONObject

/** One fetched remote config: its values [configs], its [rolloutMetadata] and its template [version]. */
class FetchedConfig(
    @JvmField val configs: JSONObject,
    @JvmField val rolloutMetadata: JSONArray,
    @JvmField val version: Long,
)
