package app.context

/**
 * A text style as the scale providers see it: the font [Preset] it draws with (by index into
 * [presets]). [AppContextProvider.getScale] turns a mu length (1/18 of the preset's quad at the
 * environment's size) into its scale.
 */
class FontStyle(@JvmField val preset: Int = 0) {

    /** Index of this style's font preset in [presets]. */
    fun presetIndex(): Int = preset

    /** A font preset: [scale] is its quad (em width) per unit of size. */
    class Preset(@JvmField val scale: Float)

    companion object {
        /** The font presets; index 0 is the default font. */
        // value not in the tree: one neutral preset (quad 1.0 per unit of size)
        @JvmField
        val presets: Array<Preset> = arrayOf(Preset(1.0f))

        /** The size factor of a font [size]: the size itself, 18 mu making one quad. */
        @JvmStatic
        fun sizeFactor(size: Float): Float = size
    }
}
