/*
 * Passes a click to block only when more than interval has passed since the last accepted click,
 * measured in wall-clock milliseconds.
 */
package app.statelayout

import android.view.View
import java.util.concurrent.TimeUnit

class ThrottledClickListener(
    private val interval: Long,
    private val unit: TimeUnit,
    private val block: (View) -> Unit,
) : View.OnClickListener {

    /**
     * Zero, so the first click passes.
     */
    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > unit.toMillis(interval)) {
            lastClickTime = currentTime
            block(v)
        }
    }
}
