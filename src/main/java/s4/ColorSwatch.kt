package s4

/**
 * Result of one fade step: the alpha of the outgoing and the incoming content (0..255), and
 * whether the incoming content is drawn on top.
 */
class ColorSwatch(
    @JvmField val startAlpha: Int,
    @JvmField val endAlpha: Int,
    @JvmField val endOnTop: Boolean
)
