package adtracking

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * An ad container that keeps how long it was visible: [visibleSince] is when the current visible
 * period began (elapsed realtime ms, 0 while none is open), [maxVisibleDuration] the longest period.
 */
open class VisibleTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    @JvmField var visibleSince: Long = 0L
    @JvmField var maxVisibleDuration: Long = 0L
}
