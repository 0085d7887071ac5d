package effect

import android.graphics.Paint

/** One falling line of a [LineEffectView]: where it starts (x, y), how long and fast it is, how it is drawn. */
class Line {
    @JvmField var x: Int = 0
    @JvmField var y: Float = 0f
    @JvmField var length: Float = 0f
    @JvmField var speed: Float = 0f
    /** Horizontal shift of the line's lower end against its upper end (from the view's angle). */
    @JvmField var offsetX: Float = 0f
    @JvmField var paint: Paint? = null
}
