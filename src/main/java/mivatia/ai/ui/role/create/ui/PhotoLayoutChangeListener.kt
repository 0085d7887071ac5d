/*
 * One-shot layout listener that sizes views after their dimensions are known. Mode 0 fits the card
 * into the frame space left by the hot photo list and aligns the bottom layout to match. Any other
 * mode sets the frame height from the triggering view's measured height.
 */
package mivatia.ai.ui.role.create.ui

import android.view.Gravity
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.e_2
import mivatia.ai.databinding.FragmentCreateAvatarSucceededBinding

internal class PhotoLayoutChangeListener(
    val binding: FragmentCreateAvatarSucceededBinding,
    val mode: Int
) : OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (mode == 0) {
            // Removing itself first means the sizing runs only on the first layout pass after
            // registration.
            v.removeOnLayoutChangeListener(this)
            val recyclerView = binding.recyclerViewHot
            val isPhotoShowed = recyclerView.visibility == View.VISIBLE
            val parentHeight = binding.frameLayout.height
            val photoHeight = if (isPhotoShowed) recyclerView.layoutParams.height else 0
            // Reserved vertical space is the list's top margin plus e_2.s(16) and e_2.s(40) when
            // the list shows, otherwise e_2.s(80).
            val marginVertical = if (isPhotoShowed) {
                val params = recyclerView.layoutParams as? MarginLayoutParams
                (params?.topMargin ?: 0) + e_2.s(16) + e_2.s(40)
            } else {
                e_2.s(80)
            }
            val cardMaxHeight = parentHeight - photoHeight - marginVertical
            val cardWidth = binding.frameLayout.width - e_2.s(50)
            // The card keeps a width-to-height ratio of 0.625
            val cardHeight = (cardWidth.toDouble() / 0.625).toInt()
            // Example: a cardWidth of 500 gives a cardHeight of 800. If cardMaxHeight is 700, the
            // else branch sets width 437 and both side margins to 31.
            if (cardHeight <= cardMaxHeight) {
                binding.cardView.updateLayoutParams<MarginLayoutParams> {
                    width = cardWidth
                    height = cardHeight
                    topMargin = if (isPhotoShowed) e_2.s(16) else 0
                    leftMargin = 0
                    rightMargin = 0
                }
            } else {
                val scaledWidth = (cardMaxHeight.toDouble() * 0.625).toInt()
                // shr 1 halves the leftover width, so the shrunk card stays horizontally centered.
                val marginHorizontal = (cardWidth - scaledWidth) shr 1
                binding.cardView.updateLayoutParams<MarginLayoutParams> {
                    width = scaledWidth
                    height = cardMaxHeight
                    leftMargin = marginHorizontal
                    rightMargin = marginHorizontal
                    topMargin = if (isPhotoShowed) e_2.s(16) else 0
                }
            }
            binding.linearBottomLayout.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity =
                    if (recyclerView.visibility == View.VISIBLE) Gravity.TOP else Gravity.CENTER_VERTICAL
            }
        } else {
            v.removeOnLayoutChangeListener(this)
            binding.frameLayout.updateLayoutParams {
                // The frame height becomes 68% of the view's measured height, truncated toward
                // zero.
                height = (v.measuredHeight * 0.68f).toInt()
            }
        }
    }
}
