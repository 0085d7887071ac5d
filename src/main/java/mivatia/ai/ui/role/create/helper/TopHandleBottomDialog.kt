/*
 * A base bottom sheet dialog that merges a top handle into the subclass's root view, tints it, and
 * dismisses the dialog when the handle is tapped. While the sheet slides, it hides the keyboard
 * once the sheet moves down from where the slide began. Each state change resets that tracking and
 * resizes the handle for the expanded state versus all other states.
 */
package mivatia.ai.ui.role.create.helper

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.e_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dialog.BaseBottomSheetDialog
import app.ime.hideKeyboard
import app.conversation.db.LogUtils
import app.ui.UiUtils
import app.ui.ViewUtils
import mivatia.ai.R
import mivatia.ai.databinding.MergeBottomDialogTopHandleBinding

abstract class TopHandleBottomDialog<T: ViewBinding>(
    context: Context, @ColorRes val handleColor: Int = R.color.color40,
    @ColorRes themeRes: Int = R.color.color40) :
    BaseBottomSheetDialog<T>(context, R.style.BottomSheetDialogTheme, themeRes) {

    /**
     * For callers that pass Kotlin's default-argument mask: bit 2 selects the default handle
     * colour, bit 4 the default theme colour.
     */
    constructor(context: Context, @ColorRes handleColor: Int, @ColorRes themeRes: Int, defaultsMask: Int) : this(
        context,
        if (defaultsMask and 2 != 0) R.color.color40 else handleColor,
        if (defaultsMask and 4 != 0) R.color.color40 else themeRes,
    )

    /**
     * The offset seen on the first onSlide after a state change. Later calls compare against this
     * value, not against the previous call.
     */
    private var lastSlideOffset = -1f
    private var dragging = false
    /**
     * Set once the keyboard has been hidden, so the rest of the slide is ignored until setState
     * clears it.
     */
    private var dismissed = false
    private var handleBinding: MergeBottomDialogTopHandleBinding? = null

    /**
     * Subclasses return the view the handle is merged into, which must be a FrameLayout or a
     * ConstraintLayout.
     */
    open fun getRootView(binding: T): View {
        return binding.root
    }

    override fun bindView(binding: T) {
        val rootView = getRootView(binding)
        // Any other root is only logged and gets no handle, which leaves handleBinding null so
        // setState skips the handle changes.
        if (rootView !is ViewGroup || (rootView !is FrameLayout && rootView !is ConstraintLayout)) {
            RuntimeException("not support root view type")
            LogUtils.log("ClickHideBottomDialog", "onCreateView: ")
            return
        }
        // Inflating with rootView as the parent attaches the merged handle views to it.
        val handleBinding = MergeBottomDialogTopHandleBinding.inflate(
            LayoutInflater.from(context), rootView)
        handleBinding.viewStickTop.backgroundTintList =
            ColorStateList.valueOf(UiUtils.getColor2(context, handleColor))
        ViewUtils.setClickHandler(handleBinding.viewDismiss) {
            dismiss()
        }
        ViewUtils.setClickHandler(handleBinding.viewStickTop) {
            dismiss()
        }
        this.handleBinding = handleBinding
    }

    final override fun onSlide(slideOffset: Float) {
        if (dismissed) {
            return
        }
        if (dragging) {
            val diff = slideOffset - lastSlideOffset
            // For example, a slide that starts at 1.0 does nothing at 0.98, then at 0.95 (diff
            // -0.05, within 0 to 0.96) hides the keyboard.
            if (slideOffset in 0f..0.96f && diff < 0) {
                dialog.window?.hideKeyboard()
                dragging = false
                dismissed = true
            }
        } else {
            lastSlideOffset = slideOffset
            dragging = true
        }
    }

    final override fun setState(state: Int) {
        val expanded = state == BottomSheetBehavior.STATE_EXPANDED
        // Clearing both flags makes the next onSlide record a new starting offset.
        dragging = false
        dismissed = false
        handleBinding?.apply {
            viewTop.isSelected = expanded
            val p = viewTop.layoutParams as ViewGroup.MarginLayoutParams
            p.height = if (expanded) {
                e_2.s(8)
            } else {
                e_2.s(4)
            }
            p.topMargin = if (expanded) {
                e_2.s(8)
            } else {
                e_2.s(10)
            }
            viewTop.layoutParams = p
        }
    }
}
