/*
 * Places adapter items into five fixed rows that fill from left to right, with no scrolling. Each
 * item goes into the first row that has enough width left. After every placement, all row tops are
 * recomputed from the tallest item so far in each row above. As earlier rows grow taller, later
 * rows shift down. Items that fit no row, or that would pass the bottom edge of a row that already
 * has items, are recycled instead of shown.
 */
package mivatia.ai.ui.views

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView

class MultiLineHorizontalLayoutManager(context: Context) : RecyclerView.LayoutManager() {

    /**
     * Number of rows; the three per-row lists in onLayoutChildren are all sized by it.
     */
    private val rowCount = 5
    /**
     * Gap between neighbouring items in a row: 8dp converted to pixels using the display density
     * at construction time.
     */
    private val horizontalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()
    private val verticalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Auto-measure lets RecyclerView run this layout while measuring, so a wrap_content
     * RecyclerView sizes itself from the bounds of the children placed here.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    /**
     * With both scroll directions turned off, items that do not fit are dropped rather than made
     * reachable by scrolling.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // 每次布局前移除所有子 View
        removeAllViews()

        val parentWidth = width - paddingLeft - paddingRight
        val parentHeight = height - paddingTop - paddingBottom

        // 每行目前已占用的宽度（从左向右累加）
        val columnWidthUsed = MutableList(rowCount) { 0 }
        // 每行目前已占用的高度（从上向下堆叠）
        val rowHeightUsed = MutableList(rowCount) { 0 }
        // 每行当前的y偏移（下一个元素开始放置的顶部位置）
        val rowTopOffset = MutableList(rowCount) { paddingTop }

        val itemCount = itemCount
        // 已成功布局的 item 数量
        var laidOutCount = 0

        for (i in 0 until itemCount) {
            // 增加新的 View
            // 从缓存或 Adapter 中创建需要的 ViewHolder
            val view = recycler.getViewForPosition(i)
            // 添加到 RecyclerView 中
            addView(view)
            // 测量子View
            measureChildWithMargins(view, 0, 0)

            val viewWidth = getDecoratedMeasuredWidth(view)
            val viewHeight = getDecoratedMeasuredHeight(view)

            // 先找能容纳该 item 宽度的列（从左到右依次尝试）
            var col = -1
            for (j in columnWidthUsed.indices) {
                // Spacing counts only when the row already holds an item. For example, with 100px
                // used, an 80px view and 8px spacing needs 88px, so it fits when parentWidth is at
                // least 188.
                val needed = viewWidth + if (columnWidthUsed[j] > 0) horizontalSpacing else 0
                if (columnWidthUsed[j] + needed <= parentWidth) {
                    col = j
                    break
                }
            }
            // 若没有列能容纳，退回到第一个空列；若没有空列则停止布局
            if (col == -1) {
                // A view too wide for any row still takes the first empty row and may overflow it.
                // Once every row has content, layout stops at this item, which leaves the list.
                col = columnWidthUsed.indexOfFirst { it == 0 }
                if (col == -1) {
                    removeAndRecycleView(view, recycler)
                    break
                }
            }

            // 计算左位置（如果列已有内容，需加上spacing）
            val left = paddingLeft + if (columnWidthUsed[col] > 0) columnWidthUsed[col] + horizontalSpacing else 0
            // The row's top comes from the offsets recomputed after the previous placement, so it
            // already includes the heights of all rows above it.
            var top = rowTopOffset[col]

            // 如果当前列内容不是空且放不下该 item 的高度，则跳过并尝试下一个 item
            // 只有当列已经有内容且这次放不下，才跳过本轮循环继续下一个 view
            if (columnWidthUsed[col] > 0 && top + viewHeight > paddingTop + parentHeight) {
                removeAndRecycleView(view, recycler)
                continue
            }

            val right = left + viewWidth
            val bottom = top + viewHeight

            // 布局子View
            layoutDecorated(view, left, top, right, bottom)

            // 更新列的已用宽度与高度
            columnWidthUsed[col] = left - paddingLeft + viewWidth
            // Only the tallest item in a row sets that row's height, and that height pushes down
            // the tops of every row below it.
            rowHeightUsed[col] = maxOf(rowHeightUsed[col], viewHeight)

            // 更新每一列下一个元素放置的 top 偏移（累加前面各列的高度和垂直间距）
            for (row in 0 until rowCount) {
                // Row r's top is the padding plus the heights and gaps of rows 0 to r-1. For
                // example, rows of 40 and 30 with 8px spacing put row 2 at paddingTop + 86.
                var accumulated = paddingTop
                for (r in 0 until row) accumulated += rowHeightUsed[r] + verticalSpacing
                rowTopOffset[row] = accumulated
            }
            laidOutCount++
        }

        // 回收未能布局的位置对应的 View
        for (k in laidOutCount until itemCount) {
            // Each remaining position's view is fetched from the recycler and handed straight back
            // to its pool without being added.
            val scrapView = recycler.getViewForPosition(k)
            recycler.recycleView(scrapView)
        }
    }
}
