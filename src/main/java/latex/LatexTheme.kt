package latex

import badge.BadgeDrawable
import com.google.android.material.internal.b0_2
import shared.SharedCallback

/**
 * Look of latex drawables. The general values ([textSize], [backgroundProvider], [padding],
 * [textColor]) apply where the inline or block value is unset: a size that is not positive, a
 * null provider or padding, a color of 0.
 */
class LatexTheme(@JvmField var textSize: Float) {
    @JvmField var inlineTextSize: Float = 0f
    @JvmField var blockTextSize: Float = 0f
    @JvmField var backgroundProvider: SharedCallback? = null
    @JvmField var inlineBackgroundProvider: SharedCallback? = null
    @JvmField var blockBackgroundProvider: SharedCallback? = null
    @JvmField var padding: b0_2? = null
    @JvmField var inlinePadding: b0_2? = null
    @JvmField var blockPadding: b0_2? = null
    @JvmField var textColor: Int = 0
    @JvmField var inlineTextColor: Int = 0
    @JvmField var blockTextColor: Int = 0
    /** Horizontal alignment of block formulas in their bounds. */
    @JvmField var blockAlign: Int = BadgeDrawable.ALIGN_LEFT
}
