/*
 * Pairs a cached value with the size LruCache2 charged for it.
 */
package streams;

public final class CacheEntry
{
    public final Object value;
    public final int size;
    
    public CacheEntry(final Object value, final int size) {
        this.value = value;
        this.size = size;
    }
}
