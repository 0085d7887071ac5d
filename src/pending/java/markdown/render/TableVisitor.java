/*
 * Renders table nodes into the shared markdown builder, with the type choosing the node kind.
 * Every case sets the table marker that TablePlugin reads after rendering. A cell's text and fully
 * contained spans are cut out of the builder into a CellContent appended to the renderer's cell
 * list. Rows and the head are passed to TableRowRenderer.visitRow, the body resets the row index
 * after its rows, and the block wraps everything in a TableBlockSpan.
 */
package markdown.render;

import app.ads3.RemoteConfigHelper;
import app.conversation.db.LogUtils;
import app.sheet.TableRowRenderer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import markdown.core.NodeRenderer;
import markdown.core.RenderProp;
import markdown.core.RenderVisitor;
import markdown.core.SpanBuilder;
import markdown.core.SpanEntry;
import markdown.core.SpannableText;
import markdown.node.Node;
import markdown.table.TableBlockNode;
import markdown.table.TableBodyNode;
import markdown.table.TableCellNode;
import markdown.table.TableHeadNode;
import markdown.table.TableRowNode;

import org.commonmark.ext.gfm.tables.TableCell;

public final class TableVisitor implements NodeRenderer {
    public final int type;
    public final TableRowRenderer renderer;

    public TableVisitor(TableRowRenderer renderer, int type) {
        this.type = type;
        this.renderer = renderer;
    }

    @Override
    public final void visit(Node node, RenderVisitor visitor) {
        RenderProp marker = RemoteConfigHelper.tableExistMarker;
        TableRowRenderer renderer = this.renderer;
        switch (this.type) {
            case 0:
                TableCellNode cellNode = (TableCellNode) node;
                marker.set(visitor.renderProps, Boolean.TRUE);
                // The builder length before the children are visited marks where this cell's text
                // starts.
                int start = visitor.length();
                visitor.visitChildren(cellNode);
                if ((List) renderer.cells == null) {
                    // The cell list is created on the first cell after beforeRender clears it.
                    renderer.cells = new ArrayList(2);
                }
                SpanBuilder builder = visitor.builder;
                int length = builder.length();
                StringBuilder sb = builder.text;
                // Takes the text the children just appended. For example, with "ab" already
                // present, start is 2; a cell "cd" makes length 4 and the subsequence "cd".
                CharSequence subSequence = sb.subSequence(start, length);
                SpannableText cellText = new SpannableText(subSequence);
                Iterator it = builder.spans.iterator();
                while (true) {
                    if (it.hasNext()) {
                        SpanEntry spanEntry = (SpanEntry) it.next();
                        if (spanEntry != null) {
                            int spanStart = spanEntry.start;
                            // Only spans lying fully inside the cell range move into the cell
                            // text, shifted by start, so a span at 2..4 becomes 0..2. Flag 33 is
                            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                            if (spanStart >= start) {
                                int spanEnd = spanEntry.end;
                                if (spanEnd <= length) {
                                    cellText.setSpan(spanEntry.span, spanStart - start, spanEnd - start, 33);
                                    it.remove();
                                }
                            }
                        } else {
                            // The scan stops at the first null span entry, leaving any later spans
                            // in the builder.
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Deleting the cell's text returns the builder to its length before the cell, so
                // cell content does not appear inline. In the example the builder is back to "ab".
                sb.replace(start, length, "");
                LogUtils.debug(this, "visit " + ((Object) cellText));
                List list = (List) renderer.cells;
                TableCell.Alignment alignment = cellNode.alignment;
                // Alignment code 0 covers left and no alignment, 1 is center and 2 is right.
                int alignmentType = 0;
                if (alignment != null) {
                    switch (alignment) {
                        case CENTER:
                            alignmentType = 1;
                            break;
                        case RIGHT:
                            alignmentType = 2;
                            break;
                        default:
                            break;
                    }
                }
                list.add(new CellContent(alignmentType, cellText));
                // The header flag follows the last visited cell, so the row renderer sees the
                // state of the row's cells.
                renderer.header = cellNode.header;
                return;
            case 1:
                TableRowNode rowNode = (TableRowNode) node;
                marker.set(visitor.renderProps, Boolean.TRUE);
                TableRowRenderer.visitRow(renderer, visitor, rowNode);
                return;
            case 2:
                TableHeadNode headNode = (TableHeadNode) node;
                marker.set(visitor.renderProps, Boolean.TRUE);
                TableRowRenderer.visitRow(renderer, visitor, headNode);
                return;
            case 3:
                TableBodyNode bodyNode = (TableBodyNode) node;
                marker.set(visitor.renderProps, Boolean.TRUE);
                visitor.visitChildren(bodyNode);
                // Resetting the row index after the body keeps the numbering of a later table from
                // continuing this one.
                renderer.rowIndex = 0;
                return;
            default:
                TableBlockNode blockNode = (TableBlockNode) node;
                marker.set(visitor.renderProps, Boolean.TRUE);
                visitor.blockStart(blockNode);
                // The span start is taken after blockStart, so the TableBlockSpan covers only the
                // text produced by the table's children.
                int spanStart = visitor.length();
                visitor.visitChildren(blockNode);
                visitor.setSpans(spanStart, new TableBlockSpan());
                visitor.blockEnd(blockNode);
                return;
        }
    }
}
