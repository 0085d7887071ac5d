/*
 * Runs the callback on a quick tap: an up event less than 500 ms after the down, with no move
 * straying more than 20 from the down point on either axis. The down time and position are kept in
 * the view's tags, so they belong to the view rather than to this listener.
 */
package mivatia.ai.ui.role.create.helper

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import mivatia.ai.R

class LongPressTouchListener(
    private val callback: (() -> Unit)?
) : View.OnTouchListener {

    private var downTime = 0L
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.setTag(R.id.view_tag_1, System.currentTimeMillis())
                view.setTag(R.id.view_tag_2, motionEvent.x)
                view.setTag(R.id.view_tag_3, motionEvent.y)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = view.getTag(R.id.view_tag_2) as? Float ?: 0f
                val y = view.getTag(R.id.view_tag_3) as? Float ?: 0f
                val dx = motionEvent.x - x
                val dy = motionEvent.y - y
                // A move of 25 on x from the down point zeroes the stored time, so at the up event
                // now - 0 is far above 500 and the callback does not run.
                if (abs(dx) > 20 || abs(dy) > 20) {
                    // reset
                    view.setTag(R.id.view_tag_1, 0L)
                }
            }
            MotionEvent.ACTION_UP -> {
                val lastTime = view.getTag(R.id.view_tag_1) as? Long ?: 0L
                val now = System.currentTimeMillis()
                if (now - lastTime < 500) {
                    callback?.invoke()
                    return true
                }
            }
            else -> {}
        }
        return false
    }
}
