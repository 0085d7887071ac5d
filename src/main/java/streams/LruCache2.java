/*
 * A size-bounded cache kept in access order. Each entry is charged sizeOf(value) against maxSize,
 * and after each put the least-recently used entries are removed until the total fits, each one
 * reported to onItemEvicted. Subclasses can override sizeOf and onItemEvicted. get, put and
 * trimToSize lock on the cache.
 */
package streams;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2 {
    public final LinkedHashMap<Object, CacheEntry> map;
    public long currentSize;
    public final long maxSize;

    public LruCache2(long maxSize) {
        // The true flag orders entries by access, so get and put move a key to the end and
        // iteration starts at the least-recently used key.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.currentSize = 0L;
        this.maxSize = maxSize;
    }

    public final synchronized Object get(Object key) {
        CacheEntry entry = (CacheEntry) this.map.get(key);
        return entry != null ? entry.value : null;
    }

    public int sizeOf(Object value) {
        // A default charge of 1 per entry makes maxSize a count of entries.
        return 1;
    }

    public void onItemEvicted(Object key, Object value) {
        // Default empty implementation
    }

    public final synchronized Object put(Object key, Object value) {
        int itemSize = sizeOf(value);
        // An item as large as the whole cache is not stored: it goes straight to onItemEvicted,
        // null is returned, and any existing entry for the key stays.
        if (itemSize >= this.maxSize) {
            onItemEvicted(key, value);
            return null;
        }

        if (value != null) {
            this.currentSize += itemSize;
        }

        CacheEntry entry = map.put(key, value == null ? null : new CacheEntry(value, itemSize));

        // A replaced entry's size is refunded; the callback fires only if the old value does not
        // equal the new one.
        if (entry != null) {
            this.currentSize -= entry.size;
            if (!entry.value.equals(value)) {
                onItemEvicted(key, entry.value);
            }
        }

        trimToSize(this.maxSize);
        return entry != null ? entry.value : null;
    }

    /**
     * Entries are removed from the head of the access order, and callbacks run while the lock is
     * held. Example: maxSize 3, size 1 each; put a, b, c, then get a, then put d: the total is 4 >
     * 3, so b is removed and reported.
     */
    public final synchronized void trimToSize(long targetSize) {
        while (this.currentSize > targetSize) {
            Iterator<Map.Entry<Object, CacheEntry>> iterator = map.entrySet().iterator();
            Map.Entry<Object, CacheEntry> toEvict = iterator.next();
            CacheEntry entry = toEvict.getValue();
            currentSize -= entry.size;
            Object key = toEvict.getKey();
            iterator.remove();
            onItemEvicted(key, entry.value);
        }
    }
}
