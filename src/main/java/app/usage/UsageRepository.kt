/*
 * Fetches chat-usage counts on t0_2.b and mirrors them into UserPrefs, consumes a chat, uploads up
 * to five valid crash reports and runs file compression. Usage from FetchChatAvailableCnt
 * responses flows into UserPrefs, which also serves as the fallback when a response has no count.
 */
package app.usage

import android.content.Context
import app.prefs.UserPrefs
import app.user.api.ConsumeChatCount
import app.user.api.FetchChatAvailableCnt
import callbacks.ReportUploadCallback
import com.facebook.internal.q0_2
import com.facebook.internal.r0_2
import com.google.firebase.sessions.z0_2
import converter.ResponseConverter as ValueConverter
import launcher.CoroutineLauncher
import crash.ReportData
import crash.ReportStore
import id.zelory.compressor.Compressor
import org.json.JSONArray
import sorting.ReportComparator
import java.io.File
import kotlin.math.min
import ve.t0_2
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.user.UsageData

object UsageRepository : ValueConverter, z0_2 {
    suspend fun fetchUsage(): Any? {
        val result: ResponseData<UsageData?> = CoroutineLauncher.withContext({ FetchChatAvailableCnt() }, t0_2.b)
        // When data is null, prefs stay unchanged and null is returned.
        result.data?.let { usage ->
            UserPrefs.setUsage(usage.usage_count)
            UserPrefs.setLimit(usage.usage_limit)
            UserPrefs.setProUsage(usage.pro_usage_count)
        }
        return result.data
    }

    suspend fun fetchSuccess(): Any? {
        return CoroutineLauncher.withContext({ ConsumeChatCount() }, t0_2.b).success
    }

    suspend fun fetchUsageCount(): Int {
        val result: ResponseData<UsageData?> = CoroutineLauncher.withContext({ FetchChatAvailableCnt() }, t0_2.b)
        val usage = result.data?.usage_count?.also { UserPrefs.setUsage(it) }
        // Falls back to the last stored usage, so a response without data still yields a number.
        return usage ?: UserPrefs.getUsage()
    }

    fun uploadCrashReports() {
        // Returns with nothing sent when r0_2.L() is true.
        if (r0_2.L()) {
            return
        }
        // A missing directory gives an empty array, so an empty JSON array is still sent.
        val files = ReportStore.reportDirectory()?.listFiles(q0_2.e) ?: arrayOf<File>()
        val reports = ArrayList<ReportData>(files.size)
        for (file in files) {
            reports.add(ReportData(file))
        }
        val validReports = ArrayList<ReportData>()
        for (next in reports) {
            if (next.isValid()) {
                validReports.add(next)
            }
        }
        val sorted = validReports.sortedWith(ReportComparator.DEFAULT)
        val array = JSONArray()
        // at most the first five reports are sent
        for (i in 0 until min(sorted.size, 5)) {
            array.put(sorted[i])
        }
        // The callback gets the whole sorted list, not only the five or fewer reports that were
        // sent.
        ReportStore.sendReports("crash_reports", array, ReportUploadCallback(sorted, 1))
    }

    suspend fun runFileTask(context: Context, file: File, callback: Function1<Any?, Any?>): File {
        return Compressor.compress(context, file, t0_2.b) { callback(this) }
    }

    override fun convert(o: Any?): Any {
        // Null input throws a NullPointerException because of the !!.
        return o!!.toString()
    }
}
