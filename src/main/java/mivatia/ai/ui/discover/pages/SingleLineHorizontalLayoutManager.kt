/*
 * Lays tags out in one row that never scrolls. A first pass measures items in order and counts how
 * many fit the width. A second pass attaches and positions only those, left- and top-aligned with
 * an 8dp gap, and every later position is recycled. Items after the first one that does not fit
 * are never shown, even if they are smaller.
 */
package mivatia.ai.ui.discover.pages

import android.content.Context
import android.util.TypedValue

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 单行水平布局管理器
 * 特性：
 * 1. 单行布局
 * 2. 不支持滚动
 * 3. 填满显示，放不下的标签不显示
 * 4. 固定8dp间距
 */
class SingleLineHorizontalLayoutManager(
    context: Context
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    // 固定8dp间距（转换为像素）
    val spacingPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        context.resources.displayMetrics
    ).toInt()

    // 不支持水平滚动
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // 清空现有视图
        removeAllViews()

        // 获取RecyclerView宽度
        val availableWidth = width
        val itemCount = itemCount

        // 计算能放下的标签数量
        var currentWidth = 0
        var visibleItemCount = 0

        // 遍历所有项，计算能放下多少
        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            measureChildWithMargins(view, 0, 0)

            val itemWidth = getDecoratedMeasuredWidth(view)
            // The gap counts only between items. For example, with a width of 300px, spacing of
            // 16px (density 2) and item widths 100, 100 and 120, the running totals are 100, then
            // 216, then 352 > 300, so two items fit.
            val totalWidth = if (position > 0) itemWidth + spacingPx else itemWidth

            if (currentWidth + totalWidth <= availableWidth) {
                currentWidth += totalWidth
                visibleItemCount++
            } else {
                // 放不下了，归还当前视图
                recycler.recycleView(view)
                break
            }
        }

        // 重新布局可见的标签
        if (visibleItemCount > 0) {
            // If the first item alone is wider than the RecyclerView, visibleItemCount stays 0 and
            // the row is empty. An empty list ends the same way.
            var left = 0
            for (position in 0 until visibleItemCount) {
                val view = recycler.getViewForPosition(position)
                addView(view)
                measureChildWithMargins(view, 0, 0)

                val itemWidth = getDecoratedMeasuredWidth(view)
                val itemHeight = getDecoratedMeasuredHeight(view)

                // 计算间距
                if (position > 0) {
                    left += spacingPx
                }

                val right = left + itemWidth
                // Each child sits at top 0 with its own height; with the numbers above, the
                // children span 0–100 and 116–216.
                layoutDecorated(
                    view,
                    left,
                    0,
                    right,
                    itemHeight
                )
                left = right
            }
        }

        // 回收不可见的视图
        for (position in visibleItemCount until itemCount) {
            val view = recycler.getViewForPosition(position)
            recycler.recycleView(view)
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // WRAP_CONTENT lets each tag measure to its own content rather than to the row.
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }
}
