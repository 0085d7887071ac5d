/*
 * Walks the parallel key and value arrays of an Attributes by index up to its size, returning a
 * new Attribute for each slot; remove deletes the slot last returned by shifting the later slots
 * down.
 */
package app.util.attributes;

import java.util.Iterator;

/**
 * Iterator for Attributes. Use the {@link Attributes#iterator()} method to get instance of this class.
 */
public final class AttributeIterator implements Iterator {

    public final Attributes attributes;
    public int currentIndex;

    public AttributeIterator(Attributes attributes) {
        this.attributes = attributes;
        currentIndex = 0;
    }

    @Override
    public boolean hasNext() {
        return currentIndex < attributes.size;
    }

    @Override
    public Object next() {
        String val = attributes.vals[currentIndex];
        // A null stored value comes out as an empty string.
        Attribute attr = new Attribute(attributes.keys[currentIndex], val == null ? "" : val, attributes);
        currentIndex++;
        return attr;
    }

    @Override
    public void remove() {
        // Example: with size 3 after two next calls, the index drops from 2 to 1, one slot shifts
        // down, and size becomes 2.
        currentIndex--;
        int size = attributes.size;
        if (currentIndex >= size) throw new IllegalArgumentException("Must be false");
        // shift the following entries down by one
        int shifted = size - currentIndex - 1;
        if (shifted > 0) {
            System.arraycopy(attributes.keys, currentIndex + 1, attributes.keys, currentIndex, shifted);
            System.arraycopy(attributes.vals, currentIndex + 1, attributes.vals, currentIndex, shifted);
        }
        attributes.size--;
        attributes.keys[attributes.size] = null; // release hold
        attributes.vals[attributes.size] = null;
    }
}
