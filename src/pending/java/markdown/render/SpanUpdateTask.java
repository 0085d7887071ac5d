/*
 * Runnable that rebuilds one cell layout of a table row span and asks that span's text view to
 * redraw. It does nothing once the span's invalidator has been cleared.
 */
package markdown.render;

import android.widget.TextView;

import app.network3.AdViewBinderHolder;

public final class SpanUpdateTask implements Runnable {
    public final RowSpan owner;
    public final int index;
    public final int end;
    public final CellContent cellContent;

    public SpanUpdateTask(RowSpan rowSpan, int index, int end, CellContent cellContent) {
        this.owner = rowSpan;
        this.index = index;
        this.end = end;
        this.cellContent = cellContent;
    }

    @Override
    public final void run() {
        AdViewBinderHolder invalidator = this.owner.invalidator;
        // TablePlugin.beforeSetText sets invalidator to null on old row spans, so a task posted
        // for text that has since been replaced exits here.
        if (invalidator != null) {
            // Drops the layout entry at index, then calls makeLayout with that same index, end and
            // cell content.
            this.owner.layouts.remove(this.index);
            this.owner.makeLayout(this.index, this.end, this.cellContent);
            ((TextView) invalidator.textView).removeCallbacks((Runnable) invalidator.redrawRunnable);
            ((TextView) invalidator.textView).post((Runnable) invalidator.redrawRunnable);
        }
    }
}
