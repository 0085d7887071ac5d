package app.util.attributes;

import java.util.Map;

/**
 * A single key + value attribute. Keys are trimmed.
 */
public final class Attribute implements Map.Entry, Cloneable {
    public final Attributes parent;
    public final String key;
    public String value;

    /**
     * Create a new attribute from key and value.
     *
     * @param key   attribute key. Must not be null or empty; is trimmed.
     * @param value attribute value as a string
     */
    public Attribute(String key, String value, Attributes parent) {
        // The key must not be null. It is stored trimmed, so " id " and "id" give the same key.
        if (key == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
        this.key = key.trim();
        if (key.length() == 0) {
            throw new IllegalArgumentException("String must not be empty");
        }
        this.value = value;
        this.parent = parent;
    }

    /**
     * Get the attribute key.
     *
     * @return the attribute key
     */
    @Override
    public Object getKey() {
        return key;
    }

    /**
     * Get the attribute value.
     *
     * @return the attribute value
     */
    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Updates the value in the parent (only if the key is already present there) and in this attribute.
     *
     * @return the previous value in the parent, or empty string if absent
     */
    @Override
    public Object setValue(Object val) {
        // val must be a String or null; any other type throws ClassCastException.
        String newVal = (String) val;
        int oldIndex = parent.indexOfKey(this.key);
        String oldVal = oldIndex == -1 ? null : parent.vals[oldIndex];
        // Returns "" rather than null when the parent lacks the key or holds null for it.
        if (oldVal == null) {
            oldVal = "";
        }
        int index = parent.indexOfKey(this.key);
        // When the key is absent from the parent, only this attribute changes and nothing is added
        // to the parent.
        if (index != -1) {
            parent.vals[index] = newVal;
        }
        this.value = newVal;
        return oldVal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Attribute.class != o.getClass()) return false;

        Attribute attribute = (Attribute) o;
        if (key != null ? !key.equals(attribute.key) : attribute.key != null) return false;
        return !(value != null ? !value.equals(attribute.value) : attribute.value != null);
    }

    @Override
    public int hashCode() {
        // Built from key and value, the same fields equals compares, so equal attributes hash
        // alike.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() {
        try {
            // This is a shallow copy, so the clone refers to the same parent.
            return (Attribute) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

}
