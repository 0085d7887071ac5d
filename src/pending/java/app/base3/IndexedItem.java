/*
 * An immutable list entry that carries only a fixed integer index and also serves as an
 * IndexedListener.
 */
package app.base3;

import app.common.IndexedListener;
import app.model.ListEntry;

public final class IndexedItem implements ListEntry, IndexedListener {
    public final int index;

    public IndexedItem(int i) {
        this.index = i;
    }
}
