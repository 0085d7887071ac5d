/*
 * Applies fixed margins to each newly created chooser chip and leaves other view types untouched.
 */
package mivatia.ai.ui.role.review

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.sp
import com.drake.brv.BindingAdapter
import mivatia.ai.R
import mivatia.ai.databinding.ItemFlowTagChooserBinding

object ReviewTagDefault : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        when (viewType) {
            R.layout.item_flow_tag_chooser -> {
                val binding = holder.getBindingOrNull<ItemFlowTagChooserBinding>()
                // The host shrinks the list's top, left and right margins by these same amounts,
                // so the outer chip margins are cancelled at those edges; the bottom margin has no
                // matching offset.
                binding?.root?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = 4.sp
                    rightMargin = 4.sp
                    topMargin = 7.sp
                    bottomMargin = 7.sp
                }
            }
        }
    }

}
