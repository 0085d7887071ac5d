package draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/** Draws the background shape of a span or view into [rect] with [paint]. */
interface BackgroundDrawer {
    fun drawBackground(canvas: Canvas, rect: RectF, paint: Paint)
}
