package app.text

import android.graphics.Paint
import android.text.style.LineHeightSpan

/**
 * Shrinks the descent and bottom by half of the extra line height.
 */
class CenteredLineHeightSpan : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineTop: Int,
        fm: Paint.FontMetricsInt
    ) {
        // Line height here is lineTop minus spanstartv plus the font height; when it is positive,
        // half of it comes off descent and bottom.
        val originalHeight = fm.descent + lineTop - fm.ascent - spanstartv
        if (originalHeight > 0) {
            // Halving rounds down, e.g. an originalHeight of 7 removes 3.
            val extra = originalHeight shr 1
            fm.descent -= extra
            fm.bottom -= extra
        }
    }
}
