/*
 * Measures and places chips in two passes that follow the same line-breaking rule, so a layout at
 * the measured width breaks lines where onMeasure did. onMeasure tracks the widest line and sums
 * line heights plus spacing; onLayout walks the same order again and repositions each child.
 */
package mivatia.ai.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2

/**
 * Lays its children (tag chips) out left to right and starts a new line when the next child does
 * not fit the width; children keep their measured size. [horizontalSpacing] and [verticalSpacing]
 * separate chips within a line and between lines.
 */
class LineWrapContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    var horizontalSpacing: Int = e_2.s(6)
    var verticalSpacing: Int = e_2.s(6)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit nothing wraps, so every visible chip stays on one line.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var totalHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val h = child.measuredHeight
            val extra = if (lineWidth == 0) 0 else horizontalSpacing
            // The lineWidth > 0 check lets a chip wider than maxWidth sit alone on its line
            // instead of leaving an empty line. For example, with maxWidth 100, spacing 6 and
            // chips 40, 40, 40: the line reaches 86, then 86 + 6 + 40 = 132 > 100, so the third
            // chip wraps and usedWidth becomes 86.
            if (lineWidth > 0 && lineWidth + extra + w > maxWidth) {
                usedWidth = maxOf(usedWidth, lineWidth)
                totalHeight += lineHeight + verticalSpacing
                lineWidth = w
                lineHeight = h
            } else {
                lineWidth += extra + w
                lineHeight = maxOf(lineHeight, h)
            }
        }
        // The last line is never closed inside the loop, so its width and height are added here.
        usedWidth = maxOf(usedWidth, lineWidth)
        totalHeight += lineHeight
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            // This mirrors measure's lineWidth > 0 rule: the first chip on a line never wraps,
            // however wide it is.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight + verticalSpacing
                lineHeight = 0
            }
            child.layout(x, y, x + w, y + h)
            // Spacing is added after every chip, so the next wrap test includes the gap, as
            // measure's extra does.
            x += w + horizontalSpacing
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
