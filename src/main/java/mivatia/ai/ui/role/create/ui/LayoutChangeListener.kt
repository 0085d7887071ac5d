/*
 * One-shot layout listener that acts on the next layout pass of the view it is attached to, in one
 * of two ways chosen by mode. Mode 0 scrolls the info form's scroll view to its bottom; any other
 * value sets that scroll view's bottom padding from the attached view's size.
 */
package mivatia.ai.ui.role.create.ui

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import mivatia.ai.databinding.FragmentCreateCharInfoBinding

class LayoutChangeListener(
    private val binding: FragmentCreateCharInfoBinding, private val mode: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (mode) {
            0 -> {
                // Removing itself before acting makes the listener run once, so later layouts of
                // v, including any triggered by the scroll or padding change, do not rerun it.
                v.removeOnLayoutChangeListener(this)
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }

            else -> {
                v.removeOnLayoutChangeListener(this)
                // bottom padding: this view's height and bottom margin plus 19dp
                val space = v.run {
                    // Read after layout, so height is the laid-out size; params without margins
                    // count as 0, e.g. height 120 px and bottomMargin 16 px give space 136.
                    height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                }
                val padding = space + e_2.s(19)
                // Only the bottom padding changes; left, top and right keep their current values.
                binding.scrollView.setPadding(
                    binding.scrollView.paddingLeft,
                    binding.scrollView.paddingTop,
                    binding.scrollView.paddingRight,
                    padding
                )
            }
        }
    }
}
