package app.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A [BottomSheetBehavior.BottomSheetCallback] whose two callbacks take the value first and the
 * sheet view second; the behavior's calls are forwarded to them.
 */
abstract class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {

    abstract fun onStateChanged(newState: Int, bottomSheet: View)

    abstract fun onSlide(slideOffset: Float, bottomSheet: View)

    final override fun onStateChanged(bottomSheet: View, newState: Int) {
        onStateChanged(newState, bottomSheet)
    }

    final override fun onSlide(bottomSheet: View, slideOffset: Float) {
        onSlide(slideOffset, bottomSheet)
    }
}
