/*
 * Sizes each grid item as a square whose side is half of the RecyclerView's usable width,
 * recomputed for every bound holder.
 */
package mivatia.ai.ui.chat.draw

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.drake.brv.BindingAdapter
import app.ui.UiUtils

class ItemSizeInitializer(
val recyclerView: RecyclerView
) : (@ParameterName("holder") BindingAdapter.BindingViewHolder, @ParameterName("position") Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        // The width falls back from the laid-out width to the measured width and then to the
        // screen width, so items get a size even before the list's first layout.
        var w = recyclerView.width
        if (w <= 0) {
            w = recyclerView.measuredWidth
            if (w <= 0) {
                w = UiUtils.getScreenWidth()
            }
        }
        val screenWidth = w - recyclerView.paddingLeft - recyclerView.paddingRight -
            ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
            ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) -
            e_2.s(12)
        // Shifting right by one halves the width and rounds down, so a usable width of 721 gives
        // items of 360 by 360.
        layoutParams.width = screenWidth shr 1
        layoutParams.height = screenWidth shr 1
        itemView.layoutParams = layoutParams
    }
}
