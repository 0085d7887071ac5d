package imageopts

import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide signature that carries a version number: raising the version makes Glide load the image
 * again instead of reusing a cached copy made under an older version.
 */
class ImageLoadOption(private val version: Long) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ByteBuffer.allocate(java.lang.Long.BYTES).putLong(version).array())
    }

    override fun equals(other: Any?): Boolean = other is ImageLoadOption && other.version == version

    override fun hashCode(): Int = version.hashCode()

    override fun toString(): String = "ImageLoadOption(version=$version)"
}
