package buffers

/**
 * One row of module bytes of a barcode grid ([app.codec.PixelGrid] holds one per row), [width]
 * bytes long and all zero when created.
 */
class ByteChunk(width: Int) {
    @JvmField
    val bytes: ByteArray = ByteArray(width)
}
