/*
 * A ConstraintLayout that intercepts every touch event, so its children never receive touches and
 * the events go to the layout's own onTouchEvent.
 */
package mivatia.ai.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class ConsumeEventsConstraintLayout(context: Context, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs, 0) {

        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            return true
        }
}
