/*
 * Gathers cached ANR report files from AdLogger's report directory and turns them into AnrReport
 * objects. It keeps only the valid ones and sorts them with SortComparator.byTimeDesc. At most
 * five are posted under "anr_reports", and an AnrReportCallback deletes the files on success. Any
 * throwable is handed to CrashShieldTracker, and once this class is tracked there, later calls do
 * nothing.
 */
package app.anr

import app.bootstrap.SortComparator
import app.belvera.CrashShieldTracker
import com.facebook.internal.q0_2
import com.facebook.internal.r0_2
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import w1.AdLogger
import w1.AnrReport

/**
 * ANR日志上传管理器
 * 负责发送缓存的程序无响应日志到服务器
 */
object AnrReportSender {
    // 原子布尔标记，初始为 false
    @JvmField
    val isSending = AtomicBoolean(false)

    /**
     * 发送缓存的ANR日志
     * 1. 崩溃保护检查
     * 2. 查找并解析ANR日志文件
     * 3. 排序并限制上传数量
     * 4. 创建JSON数组并发送请求
     * 5. 处理上传结果回调
     *
     * 错误处理：异常交给 CrashShieldTracker 处理
     */
    @JvmStatic
    fun sendCachedAnrReports() {
        // 已被崩溃保护标记时直接返回
        if (CrashShieldTracker.isTracked(AnrReportSender::class.java))
            // Returning here skips the work entirely, with no file scan and no request.
            return
        // Throwable rather than Exception is caught, so no failure in this block escapes to the
        // caller.
        try {
            // r0_2.L() 为 true 时不上传
            if (r0_2.L()) return
            // 查找报告目录下所有匹配过滤器的文件
            val anrFiles = AdLogger.getReportDir()?.listFiles(q0_2.c)
                ?: emptyArray<File>()

            // 转换为AnrReport对象列表，过滤掉无效对象
            val anrReports = anrFiles.map { AnrReport(it) }.filter { it.isValid() }.sortedWith(
                SortComparator.byTimeDesc)

            // 创建JSON数组，逐条添加（控制每次上传数量上限为5条）
            val jsonArray = JSONArray()
            // The count is capped at five. With 8 valid reports, minOf(8, 5) = 5 and indexes 0..4
            // are sent; with 3, all three go. With none, an empty array is still sent.
            for (i in 0 until minOf(anrReports.size, 5)) {
                // Each entry is the AnrReport object itself, added through JSONArray.put(Object).
                jsonArray.put(anrReports[i])
            }

            // 发起ANR日志上传请求
            AdLogger.sendReports(
                "anr_reports",
                jsonArray,
                AnrReportCallback(anrReports, 0)
            )
        } catch (e: Throwable) {
            // Records the failure against this class; later calls then stop at the isTracked
            // check.
            CrashShieldTracker.trackCrash(AnrReportSender::class.java, e)
        }
    }
}
