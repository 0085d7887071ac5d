package landavik.click

import android.content.Context
import kotlin.math.roundToInt

/** dp to pixel conversion from the display metrics of the given context. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()
}
