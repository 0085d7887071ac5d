package w1

import com.facebook.b0_2
import com.facebook.t_2
import com.facebook.x_2
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** The directory the app's ANR reports are written to, their upload, and their removal once sent. */
object AdLogger {
    private const val REPORT_DIR = "instrument"

    /** The report directory in the app's cache (created when missing; null when it cannot be). */
    @JvmStatic
    fun getReportDir(): File? {
        val dir = File(t_2.b().cacheDir, REPORT_DIR)
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /** Deletes the report file [fileName] from the report directory. */
    @JvmStatic
    fun removeReport(fileName: String?): Boolean {
        if (fileName == null) return false
        val dir = getReportDir() ?: return false
        return File(dir, fileName).delete()
    }

    /**
     * Posts [reports] under [key] to the app's Graph "instruments" edge; [callback] gets the
     * response. An empty array sends nothing.
     */
    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: x_2?) {
        if (reports.length() == 0) return
        val params = JSONObject()
        params.put(key, reports.toString())
        b0_2.create(null, "${t_2.c()}/instruments", params, callback).c()
    }
}
