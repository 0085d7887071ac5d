package app.context

/**
 * The environment a length is measured in: the text [style] and the font whose [size] the unit
 * conversions of [scale.ScaleProvider] divide by.
 */
class DensityInfo(@JvmField val style: Any?, @JvmField val font: ScaledFont) {
    /** Size of the environment's font. */
    val size: Float
        get() = font.size
}
