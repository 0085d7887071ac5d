/*
 * Handles the reply to an ANR report upload. The response must have a null d and an a_4 object
 * whose "success" flag is true; only then is every report passed to the constructor deleted, by
 * file name, through AdLogger.removeReport. AnrReportSender creates this callback with its full
 * sorted report list and index 0; in any other case no file is removed.
 */
package app.anr

import com.facebook.f0_2
import com.facebook.x_2
import org.json.JSONException
import w1.AdLogger
import w1.AnrReport

/**
 * ANR崩溃上报回调处理类
 * 请求完成后处理ANR日志上传结果
 *
 * @param report 错误报告列表，包含需要上报的ANR信息
 * @param isFail 分支索引（两个分支处理相同）
 */
class AnrReportCallback(private val report: List<AnrReport>, private val isFail: Int) :
    x_2 {

    /**
     * 请求完成回调方法
     *
     * @param response 网络请求响应对象
     *                 包含错误信息和服务器返回的JSON数据
     */
    override fun a(response: f0_2) {
        // Both branches run the same steps, so the value of isFail does not change the outcome.
        when (this.isFail) {
            0 -> {
                try {
                    if (response.d == null) {
                        val jsonObject = response.a_4
                        if (jsonObject != null) {
                            // getBoolean throws JSONException when "success" is missing or is not
                            // a boolean. That exception is swallowed below, so those replies keep
                            // the files exactly like a false flag does.
                            if (jsonObject.getBoolean("success")) {
                                // Every report in the list is removed, each by its own fileName.
                                report.forEach { AdLogger.removeReport(it.fileName) }
                            }
                        }
                    }
                } catch (_: JSONException) {
                }
            }

            else -> {
                try {
                    if (response.d == null) {
                        val jsonObject = response.a_4
                        if (jsonObject != null) {
                            if (jsonObject.getBoolean("success")) {
                                report.forEach { AdLogger.removeReport(it.fileName) }
                            }
                        }
                    }
                } catch (_: JSONException) {
                }
            }
        }
    }
}
