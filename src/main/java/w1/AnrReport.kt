package w1

import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * One ANR report read from its file (anr_log_<time>.json): the JSON written for it and its
 * "timestamp"; valid when the file held a JSON object with a timestamp. toString() is the JSON.
 */
class AnrReport(file: File) {
    val fileName: String = file.name
    val data: JSONObject? = try {
        JSONObject(file.readText())
    } catch (e: JSONException) {
        null
    } catch (e: java.io.IOException) {
        null
    }
    val timestamp: Long? = data?.let { if (it.has("timestamp")) it.optLong("timestamp") else null }

    fun isValid(): Boolean = data != null && timestamp != null

    override fun toString(): String = data?.toString() ?: ""
}
