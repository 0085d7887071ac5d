/*
 * Sizes each grid cell so that spanCount cells and the gaps between them fill the RecyclerView's
 * inner width. The height follows a fixed ratio to the width.
 */
package mivatia.ai.ui.role.create.helper

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

class GridItemSizer(
    private val recyclerView: RecyclerView,
    private val spacing: Int,
    private val spanCount: Int
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(
        p1: BindingAdapter.BindingViewHolder,
        p2: Int
    ) {
        val drawableWidth =
            recyclerView.measuredWidth - recyclerView.paddingLeft - recyclerView.paddingRight - spacing * (spanCount - 1)
        val itemWidth = drawableWidth.toFloat() / spanCount.toFloat()
        // For example, a measured width of 1080 with no padding, spacing 30 and 3 spans gives
        // (1080 − 60) / 3 = 340 px wide and 340 × 1.1368421 ≈ 386 px high.
        val itemHeight = itemWidth * 1.1368421f
        p1.itemView.apply {
            layoutParams = layoutParams.apply {
                width = itemWidth.toInt()
                height = itemHeight.toInt()
            }
        }
    }
}
