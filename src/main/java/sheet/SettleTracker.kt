package sheet

import android.view.View
import androidx.core.view.ViewCompat
import com.android.billingclient.api.i0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * Keeps a bottom sheet settling toward [targetState]: continueSettling(state) posts the settle
 * step (i0_2 kind 19) on the next animation frame of the sheet's view, at most once at a time.
 */
class SettleTracker(
    @JvmField val behavior: BottomSheetBehavior<*>,
    view: View
) {
    @JvmField var isPosted: Boolean = false
    @JvmField var targetState: Int = 0

    private val viewRef = WeakReference(view)
    private val step = i0_2(this, 19)

    fun continueSettling(state: Int) {
        val view = viewRef.get() ?: return
        targetState = state
        if (!isPosted) {
            ViewCompat.postOnAnimation(view, step)
            isPosted = true
        }
    }
}
