package image

/**
 * Extra treatment for one image load; only the parts whose bit is set in flags apply:
 * FLAG_BORDER draws a border of `border` pixels in borderColor around the picture,
 * FLAG_ROUNDED rounds the corners by cornerRadius pixels (cornerType 0 or 1: all four corners).
 */
class ImageLoadOptions {
    @JvmField var flags: Int = 0
    @JvmField var border: Int = 0
    @JvmField var borderColor: Int = 0
    @JvmField var cornerRadius: Int = 0
    @JvmField var cornerType: Int = 0

    companion object {
        const val FLAG_BORDER = 4
        const val FLAG_ROUNDED = 8
    }
}
