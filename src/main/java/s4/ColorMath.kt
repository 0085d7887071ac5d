package s4

/** Interpolation helpers for [ColorProvider] implementations. */
object ColorMath {
    /**
     * Moves linearly from [from] to [to] while [fraction] runs from [startFraction] to
     * [endFraction]; before the range it is [from], after it [to].
     */
    @JvmStatic
    fun mixChannel(from: Int, startFraction: Float, endFraction: Float, to: Int, fraction: Float): Int {
        if (fraction < startFraction) {
            return from
        }
        if (fraction > endFraction) {
            return to
        }
        val t = (fraction - startFraction) / (endFraction - startFraction)
        return (from + t * (to - from)).toInt()
    }
}
