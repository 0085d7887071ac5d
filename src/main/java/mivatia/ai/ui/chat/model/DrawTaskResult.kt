/*
 * Holds the result image string read from the result_image JSON key.
 */
package mivatia.ai.ui.chat.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b

@Keep
data class DrawTaskResult(
    @b("result_image")
    var resultImage: String = "",
)
