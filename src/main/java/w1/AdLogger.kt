package w1

import com.facebook.t_2
import java.io.File

/** The directory the app's ANR reports are written to, and their removal once sent. */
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
}
