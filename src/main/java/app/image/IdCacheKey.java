/*
 * Wraps a ConvDrawItem as a Glide cache key built from its id. Two keys are equal when their
 * items' getId() values match with ==. The disk cache digest is fed the text form of that id,
 * encoded in the platform default charset.
 */
package app.image;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import session2.ConvDrawItem;

import com.bumptech.glide.load.Key;

public final class IdCacheKey implements Key {
    public final ConvDrawItem signature;
    
    public IdCacheKey(final ConvDrawItem signature) {
        this.signature = signature;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Only another IdCacheKey can be equal; null or any other class yields false.
        if (o != null && IdCacheKey.class == o.getClass()) {
            final IdCacheKey idCacheKey = (IdCacheKey)o;
            return this.signature.getId() == idCacheKey.signature.getId();
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return this.signature.hashCode();
    }
    
    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        // If getId() returns 42, the bytes of the text "42" are digested.
        messageDigest.update(String.valueOf(this.signature.getId()).getBytes(Charset.defaultCharset()));
    }
}
