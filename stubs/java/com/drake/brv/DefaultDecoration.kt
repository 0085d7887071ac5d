// Replacement for BRV (com.drake.brv), not served: the item decoration that spaces list/grid items
// and draws a divider (drawable or color) in the gaps. Also carries the R8-renamed fields the app
// sets directly (a = context, d/e = margins, f/g = edge visibility, h = divider drawable).
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.annotaion.DividerOrientation
import kotlin.math.roundToInt

class DefaultDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Which gaps get the divider in a grid (between rows, between columns or both). In a linear
     * list the divider always separates consecutive items.
     */
    var orientation: DividerOrientation = DividerOrientation.HORIZONTAL

    /** Also put a divider before the first row (grid: around the outer edge of the rows). */
    var startVisible = false

    /** Also put a divider after the last row (grid: around the outer edge of the columns). */
    var endVisible = false

    /** Inset of each divider line at its start and end, in px. */
    var marginStart = 0
    var marginEnd = 0

    /** What is drawn in the gaps; null leaves them empty. */
    var divider: Drawable? = null

    /** Gap width in px. */
    var size = 1
        private set

    /** Gap width; [dp] true reads [width] as dp. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), context.resources.displayMetrics
            ).roundToInt()
        } else {
            width
        }
    }

    /** Fills the gaps with [color]. */
    fun setColor(@ColorInt color: Int) {
        divider = ColorDrawable(color)
    }

    // R8 names used by the app
    val a: Context get() = context
    var d: Int
        get() = marginStart
        set(value) {
            marginStart = value
        }
    var e: Int
        get() = marginEnd
        set(value) {
            marginEnd = value
        }
    var f: Boolean
        get() = startVisible
        set(value) {
            startVisible = value
        }
    var g: Boolean
        get() = endVisible
        set(value) {
            endVisible = value
        }
    var h: Drawable?
        get() = divider
        set(value) {
            divider = value
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(offsetsOf(view, parent, state))
    }

    /** The gaps around [view]: left, top, right, bottom. */
    private fun offsetsOf(view: View, parent: RecyclerView, state: RecyclerView.State): Rect {
        val out = Rect()
        var position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) position = parent.getChildLayoutPosition(view)
        val count = state.itemCount
        if (position < 0 || count <= 0) return out
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = lm.spanCount
                val lookup = lm.spanSizeLookup
                val spanIndex = lookup.getSpanIndex(position, spanCount)
                val spanSize = lookup.getSpanSize(position)
                val group = lookup.getSpanGroupIndex(position, spanCount)
                val lastGroup = lookup.getSpanGroupIndex(count - 1, spanCount)
                gridOffsets(out, lm.orientation, lm.reverseLayout, rtl, spanCount, spanIndex, spanSize, group == 0, group == lastGroup)
            }
            is StaggeredGridLayoutManager -> {
                val spanCount = lm.spanCount
                val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                val fullSpan = lp?.isFullSpan == true
                val spanIndex = if (fullSpan) 0 else (lp?.spanIndex ?: 0).coerceAtLeast(0)
                val spanSize = if (fullSpan) spanCount else 1
                gridOffsets(
                    out, lm.orientation, lm.reverseLayout, rtl, spanCount, spanIndex, spanSize,
                    position < spanCount, position >= count - spanCount
                )
            }
            is LinearLayoutManager -> {
                val before = if (position > 0 || startVisible) size else 0
                val after = if (position == count - 1 && endVisible) size else 0
                if (lm.orientation == RecyclerView.VERTICAL) {
                    if (lm.reverseLayout) out.set(0, after, 0, before) else out.set(0, before, 0, after)
                } else {
                    if (lm.reverseLayout != rtl) out.set(after, 0, before, 0) else out.set(before, 0, after, 0)
                }
            }
        }
        return out
    }

    private fun gridOffsets(
        out: Rect, lmOrientation: Int, reverse: Boolean, rtl: Boolean, spanCount: Int,
        spanIndex: Int, spanSize: Int, firstLine: Boolean, lastLine: Boolean,
    ) {
        val vertical = lmOrientation == RecyclerView.VERTICAL
        // "Lines" run along the scroll direction; spans sit side by side across it.
        val betweenLines = when (orientation) {
            DividerOrientation.GRID -> true
            DividerOrientation.VERTICAL -> vertical
            DividerOrientation.HORIZONTAL -> !vertical
        }
        val betweenSpans = when (orientation) {
            DividerOrientation.GRID -> true
            DividerOrientation.VERTICAL -> !vertical
            DividerOrientation.HORIZONTAL -> vertical
        }
        val lineEdges = if (orientation == DividerOrientation.GRID) startVisible to startVisible else startVisible to endVisible
        val spanEdges = if (orientation == DividerOrientation.GRID) endVisible else startVisible || endVisible

        var lineBefore = 0
        var lineAfter = 0
        if (betweenLines) {
            lineBefore = if (!firstLine || lineEdges.first) size else 0
            lineAfter = if (lastLine && lineEdges.second) size else 0
        }
        var spanStart = 0
        var spanEnd = 0
        if (betweenSpans && spanCount > 0) {
            // Spreads the gaps so every span keeps the same width.
            if (spanEdges) {
                spanStart = size - spanIndex * size / spanCount
                spanEnd = (spanIndex + spanSize) * size / spanCount
            } else {
                spanStart = spanIndex * size / spanCount
                spanEnd = size - (spanIndex + spanSize) * size / spanCount
            }
        }
        if (vertical) {
            val (left, right) = if (rtl) spanEnd to spanStart else spanStart to spanEnd
            val (top, bottom) = if (reverse) lineAfter to lineBefore else lineBefore to lineAfter
            out.set(left, top, right, bottom)
        } else {
            val (left, right) = if (reverse != rtl) lineAfter to lineBefore else lineBefore to lineAfter
            out.set(left, spanStart, right, spanEnd)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val insetLeft = if (rtl) marginEnd else marginStart
        val insetRight = if (rtl) marginStart else marginEnd
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val o = offsetsOf(child, parent, state)
            if (o.left == 0 && o.top == 0 && o.right == 0 && o.bottom == 0) continue
            val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
            val tx = child.translationX.roundToInt()
            val ty = child.translationY.roundToInt()
            val left = child.left - (lp?.leftMargin ?: 0) + tx
            val top = child.top - (lp?.topMargin ?: 0) + ty
            val right = child.right + (lp?.rightMargin ?: 0) + tx
            val bottom = child.bottom + (lp?.bottomMargin ?: 0) + ty
            val x1 = left - o.left + insetLeft
            val x2 = right + o.right - insetRight
            if (o.top > 0) draw(canvas, drawable, x1, top - o.top, x2, top)
            if (o.bottom > 0) draw(canvas, drawable, x1, bottom, x2, bottom + o.bottom)
            if (o.left > 0) draw(canvas, drawable, left - o.left, top + marginStart, left, bottom - marginEnd)
            if (o.right > 0) draw(canvas, drawable, right, top + marginStart, right + o.right, bottom - marginEnd)
        }
    }

    private fun draw(canvas: Canvas, drawable: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
        if (right <= left || bottom <= top) return
        drawable.setBounds(left, top, right, bottom)
        drawable.draw(canvas)
    }
}
