/*
 * Request body for a draw call, carrying the image path, prompt, gender and style id along with
 * the pro and credit flags required by UsageConsumable.
 */
package mivatia.ai.arch.art.net

import androidx.annotation.Keep
import imageurls.UsageConsumable

@Keep
data class DrawParameter(
    var img_path: String?,
    val prompt: String?,
    val gender: Int,
    val style_id: Int,
    override var use_credit: Boolean,
    override var is_pro: Boolean,
) : UsageConsumable {
    private fun consumeUsageCnt(): Boolean {
        return !is_pro
    }

    override fun consumeUsage() {
        consumeUsageCnt()
        use_credit
    }

    fun unlockType(): String {
        // Pro takes precedence when both flags are set.
        return if (is_pro) "pro" else if (use_credit) "credit" else "unknown"
    }
}
