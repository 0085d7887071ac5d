// Stand-in for an outside SDK's internal element-bounds holder (obfuscated in the merged code, not served here): only the members the merged code in app/share/BindingAdapterHolder.kt uses.
package b2

/** An element id with its bounds in pixels. */
class ElementRect(
    @JvmField val id: String,
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int
)
