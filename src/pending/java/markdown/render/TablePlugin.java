/*
 * Markdown plugin that adds table support. configureParser registers the IndexedItem(1) extension,
 * and configureVisitor binds a TableVisitor to each table node type, all sharing one
 * TableRowRenderer. beforeRender resets that renderer's state. After rendering, the table marker
 * set by the visitors decides whether the TextView fills its parent's width or wraps its content.
 */
package markdown.render;

import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads3.RemoteConfigHelper;
import app.base3.IndexedItem;
import app.sheet.TableRowRenderer;

import com.google.firebase.messaging.w_2;

import java.util.Collections;
import java.util.Set;

import markdown.core.MarkwonPlugin;
import markdown.core.PluginRegistry;
import markdown.core.RenderProp;
import markdown.core.RenderVisitor;
import markdown.table.TableBlockNode;
import markdown.table.TableBodyNode;
import markdown.table.TableCellNode;
import markdown.table.TableHeadNode;
import markdown.table.TableRowNode;

import storage.ChatDatabaseImpl;

public final class TablePlugin extends MarkwonPlugin {
    /**
     * Set in afterRender and read in afterSetText, so it reflects the most recent render.
     */
    public boolean fillWidth = false;
    public final TableRowRenderer renderer;

    public TablePlugin(TableStyle style) {
        this.renderer = new TableRowRenderer(style);
    }

    @Override
    public final void afterRender(RenderVisitor visitor) {
        RenderProp marker = RemoteConfigHelper.tableExistMarker;
        Object fallback = Boolean.FALSE;
        Object value = visitor.renderProps.values.get(marker);
        // The marker is read from the render properties and defaults to false when no table node
        // was visited.
        this.fillWidth = (Boolean) (value != null ? value : fallback);
    }

    @Override
    public final void afterSetText(TextView textView) {
        com.facebook.share.internal.d.C0(textView);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT and -2 is WRAP_CONTENT.
        if (this.fillWidth) {
            // Layout params are only changed when the width differs, so a text view that is
            // already full width gets only the d.C0 call.
            if (layoutParams.width != -1) {
                layoutParams.width = -1;
                textView.setLayoutParams(layoutParams);
                textView.invalidate();
                textView.post(new w_2(textView, 13));
                return;
            }
            com.facebook.share.internal.d.C0(textView);
            return;
        }
        // Without a table, the view goes back to wrapping its content, and nothing is set when it
        // already wraps.
        if (layoutParams.width != -2) {
            layoutParams.width = -2;
            textView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void beforeRender() {
        // Clears the leftover cell list, header flag and row index from the previous document
        // before a new render starts.
        this.renderer.cells = null;
        this.renderer.header = false;
        this.renderer.rowIndex = 0;
    }

    @Override
    public final void beforeSetText(TextView textView, Spanned spanned) {
        // Each object returned by d.P is cast to RowSpan and has its invalidator cleared, which
        // turns queued SpanUpdateTask runs for the old text into no-ops.
        Object[] spans = com.facebook.share.internal.d.P(textView);
        if (spans != null && spans.length > 0) {
            for (Object span : spans) {
                ((RowSpan) span).invalidator = null;
            }
        }
    }

    @Override
    public final void configureParser(ChatDatabaseImpl chatDatabaseImpl) {
        chatDatabaseImpl.addExtensions((Set) Collections.singleton(new IndexedItem(1)));
    }

    @Override
    public final void configureVisitor(PluginRegistry pluginRegistry) {
        TableRowRenderer renderer = this.renderer;
        // The type codes must match TableVisitor's switch: 4 block, 3 body, 2 head, 1 row and 0
        // cell, where 4 reaches the default branch.
        pluginRegistry.register(TableBlockNode.class, new TableVisitor(renderer, 4));
        pluginRegistry.register(TableBodyNode.class, new TableVisitor(renderer, 3));
        pluginRegistry.register(TableHeadNode.class, new TableVisitor(renderer, 2));
        pluginRegistry.register(TableRowNode.class, new TableVisitor(renderer, 1));
        pluginRegistry.register(TableCellNode.class, new TableVisitor(renderer, 0));
    }
}
