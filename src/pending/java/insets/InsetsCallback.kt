package insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Edge-to-edge callback of a bottom sheet: while the sheet reaches under the status bar it pads its
 * top by the part of the system-bar inset it covers, so its content stays below the bar.
 */
class InsetsCallback(bottomSheet: View, private val insets: WindowInsetsCompat) : BottomSheetBehavior.BottomSheetCallback()
{
    private val initialPaddingTop = bottomSheet.paddingTop

    private var window: Window? = null

    fun setWindow(window: Window?)
    {
        this.window = window
    }

    override fun onStateChanged(bottomSheet: View, newState: Int)
    {
        setPaddingForPosition(bottomSheet)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float)
    {
        setPaddingForPosition(bottomSheet)
    }

    private fun setPaddingForPosition(sheet: View)
    {
        val barTop = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        val extra = if (sheet.top < barTop) barTop - sheet.top else 0
        sheet.setPadding(sheet.paddingLeft, initialPaddingTop + extra, sheet.paddingRight, sheet.paddingBottom)
    }
}
