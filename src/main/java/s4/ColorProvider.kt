package s4

/**
 * Computes a fade step for a transition: [fraction] is the transition progress, [startValue] and
 * [endValue] the progress range over which the fade runs.
 */
interface ColorProvider {
    fun computeColor(fraction: Float, startValue: Float, endValue: Float): ColorSwatch
}
