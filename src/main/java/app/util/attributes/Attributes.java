package app.util.attributes;

import java.util.Arrays;
import java.util.Iterator;

/**
 * A set of attributes, stored as two parallel arrays of keys and vals.
 */
public final class Attributes implements Iterable, Cloneable {

    /**
     * Shared empty array; keys and vals start as the same instance.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Finds the index of a key.
     *
     * @param key the (case-sensitive) attribute key; must not be null
     * @return the index, or -1 if not present
     */
    public int indexOfKey(String key) {
        if (key == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
        // Linear scan over the used slots only. The first match wins, so with duplicate keys the
        // later ones are never found.
        for (int i = 0; i < size; i++) {
            if (key.equals(keys[i])) return i;
        }
        return -1;
    }

    /**
     * keys[i] pairs with vals[i] for every i below size; slots from size up to the array length
     * are unused.
     */
    public String[] keys = EMPTY_STRINGS;
    public String[] vals = keys;
    // 实际元素数量
    public int size = 0; // number of slots used (not capacity, which is keys.length)

    /**
     * Test if these attributes are equal to another set of attributes.
     *
     * @param o attributes to compare with
     * @return if both sets of attributes have the same content
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Attributes.class != o.getClass()) return false;

        Attributes that = (Attributes) o;
        if (size != that.size) return false;
        if (!Arrays.equals(keys, that.keys)) return false;
        return Arrays.equals(vals, that.vals);
    }

    /**
     * Calculate the hashcode of these attributes.
     *
     * @return calculated hashcode
     */
    @Override
    public int hashCode() {
        int result = size;
        result = 31 * result + Arrays.hashCode(keys);
        result = 31 * result + Arrays.hashCode(vals);
        return result;
    }

    @Override
    public Object clone() {
        Attributes clone;
        try {
            // super.clone copies fields, so the clone starts out sharing the key and value arrays.
            clone = (Attributes) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        clone.size = size;
        clone.keys = Arrays.copyOf(keys, keys.length);
        clone.vals = Arrays.copyOf(vals, vals.length);
        return clone;
    }

    @Override
    public Iterator iterator() {
        // The iterator reads the live arrays, so remove on it edits this set.
        return new AttributeIterator(this);
    }
}
