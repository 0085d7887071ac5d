package markdown

/**
 * The bounds of a measured piece of text in pixels ([x], [y]: offset of its top-left corner from
 * the drawing origin; [width], [height]), as popup.PopupMenuHelper measures it. [kind] 1: text
 * bounds.
 */
class TextBounds(
    @JvmField val x: Int,
    @JvmField val y: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val kind: Int
)
