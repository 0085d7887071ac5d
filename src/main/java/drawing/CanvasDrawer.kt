package drawing

import android.graphics.Canvas

/** Something that draws onto a canvas it is given. */
interface CanvasDrawer
{
    fun draw(canvas: Canvas)
}
