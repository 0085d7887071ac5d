package scale

import app.context.DensityInfo

/**
 * Converts one length unit (points, centimetres, millimetres, font-relative units ...) into the
 * scale of a layout environment: the number of environment units one length unit is worth.
 */
interface ScaleProvider {
    fun getScale(info: DensityInfo): Float
}
