/*
 * Commonmark visitor that turns a list item whose first text starts with a bracketed marker into a
 * DoneTaskItem. The rest of the matched paragraph and the item's later blocks move into the new
 * node, which takes the list item's place in the tree. The walk then continues inside the new
 * node.
 */
package ui.checklist;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.commonmark.node.AbstractVisitor;

import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.Paragraph;
import org.commonmark.node.Text;

public final class TaskListParser extends AbstractVisitor {

    public static final Pattern PATTERN;

    @Override
    public final void visit(final ListItem document) {
        final Node paragraph = document.getFirstChild();
        if (paragraph instanceof Paragraph) {
            final Node text = paragraph.getFirstChild();
            if (text instanceof Text) {
                final String str = ((Text) text).getLiteral();
                final Matcher matcher = TaskListParser.PATTERN.matcher(str);
                if (matcher.matches()) {
                    final String group = matcher.group(1);
                    // Only an x of either case marks the item done; a space or other whitespace
                    // leaves it open.
                    final boolean done = "x".equals(group) || "X".equals(group);
                    final Node taskItem = new DoneTaskItem(done);
                    final Node content = new Paragraph();
                    // put the task item right before the node it replaces
                    // (commonmark's insertBefore: a node with no previous sibling must have a
                    // parent, since its firstChild is set without a null check)
                    document.insertBefore(taskItem);
                    final String group2 = matcher.group(2);
                    // An empty remainder adds no Text node, so the content starts with whatever
                    // followed the first text node, such as emphasis.
                    if (!TextUtils.isEmpty(group2)) {
                        content.appendChild(new Text(group2));
                    }
                    Node following;
                    // The next sibling is read before appendChild moves the child, because moving
                    // a node unlinks it and clears its next link.
                    for (Node child = text.getNext(); child != null; child = following) {
                        following = child.getNext();
                        content.appendChild(child);
                    }
                    taskItem.appendChild(content);
                    for (Node child = paragraph.getNext(); child != null; child = following) {
                        following = child.getNext();
                        taskItem.appendChild(child);
                    }
                    // Unlinking drops the original list item together with its first paragraph and
                    // marker text; everything else was moved out above.
                    document.unlink();
                    // Visits the new node's children so nested lists inside the task are converted
                    // too.
                    this.visitChildren(taskItem);
                    return;
                }
            }
        }
        this.visitChildren(document);
    }

    static {
        // Group 1 is one character, x, X or whitespace, inside brackets, and at least one
        // whitespace must follow. Group 2 takes the rest of the text, so "[x] buy milk" gives x
        // and "buy milk".
        PATTERN = Pattern.compile("^\\[([xX\\s])]\\s+(.*)");
    }
}
