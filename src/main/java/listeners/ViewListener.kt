package listeners

import android.os.SystemClock
import com.lanbelor.ads.view.AdViewWrapper

/**
 * Keeps the visible time of an [AdViewWrapper]: a visible stretch starts when the view becomes
 * visible and, when it ends, [AdViewWrapper.visibleDuration] keeps the longest stretch seen.
 */
internal class ViewListener(private val wrapper: AdViewWrapper) {

    fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            if (wrapper.visibleStartTime == 0L) {
                wrapper.visibleStartTime = SystemClock.elapsedRealtime()
            }
        } else if (wrapper.visibleStartTime != 0L) {
            wrapper.visibleDuration = Math.max(wrapper.visibleDuration, SystemClock.elapsedRealtime() - wrapper.visibleStartTime)
            wrapper.visibleStartTime = 0
        }
    }
}
