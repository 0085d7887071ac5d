/*
 * Tracks one drawing job's id, start time, prompt, style and failure code, which Gson maps through
 * the annotated keys and jsonString writes by hand with JSONStringer. A failType of -1 means the
 * job is still running. In the code shown, checkState is the only member that moves failType off
 * -1 by itself. set copies another instance's fields, and reset clears the id and the failure.
 * jsonString writes the stored fields plus an optional result image.
 */
package mivatia.ai.ui.chat.model

import androidx.annotation.Keep
import app.conversation.db.LogUtils
import com.google.gson.annotations.SerializedName as b
import org.json.JSONException
import org.json.JSONStringer

@Keep
data class DrawTaskSimpleData(
    @b("job_id")
    var jobId: String = "",
    @b("start_time")
    var startTime: Long = System.currentTimeMillis(),
    @b("prompt")
    var prompt: String = "",
    @b("style_id")
    var styleId: Int = 1,
    @b("fail_type")
    var failType: Int = -1,
) {
    /**
     * Any fail type other than -1 counts as stopped, including the 1010 that checkState records.
     */
    fun hasStopped(): Boolean {
        return failType != -1
    }

    // Fail types 1007 and 1006 cannot be retried
    fun canRetry(): Boolean {
        return failType != 1007
                && failType != 1006
    }

    /**
     * Only the first matching call changes state. With failType -1 and status 65, it stores 1010
     * and returns true. After that failType is no longer -1, so the same status returns false.
     */
    fun checkState(status: Int): Boolean {
        if (failType == -1 && status == 65) {
            failType = 1010
            return true
        }
        return false
    }

    fun failTypeStr(): String {
        return if (failType == -1) "unknown" else "$failType"
    }

    /**
     * With the default empty resultImage, the result_image key is still written, holding an empty
     * string. If both attempts throw, the method returns an empty string.
     */
    fun jsonString(resultImage: String = ""): String {
        val jsonStr = try {
            JSONStringer().`object`()
                .key("job_id")
                .value(jobId)
                .key("start_time")
                .value(startTime)
                .key("prompt")
                .value(prompt)
                .key("style_id")
                .value(styleId)
                .key("result_image")
                .value(resultImage)
                .key("fail_type")
                .value(failType)
                .endObject()
                .toString()
        } catch (e: JSONException) {
            LogUtils.logError(this, e)
            // Fall back to a JSON without the result image
            try {
                JSONStringer().`object`()
                    .key("job_id")
                    .value(jobId)
                    .key("start_time")
                    .value(startTime)
                    .key("prompt")
                    .value(prompt)
                    .key("style_id")
                    .value(styleId)
                    .key("fail_type")
                    .value(failType)
                    .endObject()
                    .toString()
            } catch (_: JSONException) {
                ""
            }
        }
        return jsonStr
    }

    /**
     * startTime, prompt and styleId are kept, so timeout still measures from the old start.
     */
    fun reset() {
        jobId = ""
        failType = -1
    }

    /**
     * A null argument leaves every field unchanged.
     */
    fun set(data: DrawTaskSimpleData?) {
        if (data != null) {
            jobId = data.jobId
            startTime = data.startTime
            prompt = data.prompt
            styleId = data.styleId
            failType = data.failType
        }
    }

    /**
     * The test is strictly greater. With startTime 1000 and timeoutMs 500, a current time of 1500
     * is not timed out, but 1501 is.
     */
    fun timeout(timeoutMs: Long): Boolean {
        return System.currentTimeMillis() - startTime > timeoutMs
    }
}
