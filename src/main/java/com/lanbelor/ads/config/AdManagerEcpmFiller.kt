/*
 * Reads the JSON object under "admanager_ecpm_list" in a config string and fills ecpmMap with it,
 * keyed by string, with a Double ecpm for each key, using Gson.
 */
package com.lanbelor.ads.config

import com.lanbelor.ads.utils.AdLog as AdsLog
import java.util.logging.Level
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson as h_2

class AdManagerEcpmFiller(config: String) {
    private val ADMANAGER_ECPM_LIST = "admanager_ecpm_list"

    /**
     * 从配置中解析出的ecpm列表
     */
    var ecpmMap = HashMap<String, Double>()

    init {
        try {
            val json = JSONObject(config)
            val ecpmJsonObj = json.getJSONObject(ADMANAGER_ECPM_LIST)
            val type = EcpmTypeToken().type
            // The nested object is re-serialized to a string so that Gson can map it with the type
            // from EcpmTypeToken.
            ecpmMap = h_2().fromJson(ecpmJsonObj.toString(), type)
        } catch (e: JSONException) {
            AdsLog.LOGGER.log(Level.SEVERE, "AdManagerEcpmFiller==> parse config failed", e)
        }
    }
}
