package ui.checklist;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.base2.BaseEventVisitor;

import wf.Document;
import wf.Node;
import wf.ParagraphNode;
import wf.TextNode;

/**
 * When the first paragraph's first text starts with "[ ]", "[x]" or "[X]", the visited node is
 * replaced by a DoneTaskItem holding all of its content.
 */
public final class TaskListParser extends BaseEventVisitor {

    public static final Pattern PATTERN;

    @Override
    public final void visit(final Document document) {
        final Node paragraph = document.firstChild;
        if (paragraph instanceof ParagraphNode) {
            final Node text = paragraph.firstChild;
            if (text instanceof TextNode) {
                final String str = ((TextNode) text).literal;
                final Matcher matcher = TaskListParser.PATTERN.matcher(str);
                // The whole literal must match, and "." stops at line breaks. For example, "[x]
                // buy milk" gives done true and the text "buy milk".
                if (matcher.matches()) {
                    final String group = matcher.group(1);
                    final boolean done = "x".equals(group) || "X".equals(group);
                    final Node taskItem = new DoneTaskItem(done);
                    final Node content = new ParagraphNode();
                    // put the task item right before the node it replaces
                    taskItem.unlink();
                    final Node previous = document.previous;
                    taskItem.previous = previous;
                    if (previous != null) {
                        previous.next = taskItem;
                    }
                    taskItem.next = document;
                    document.previous = taskItem;
                    // A node with no previous sibling must have a parent, since firstChild is set
                    // on it without a null check.
                    final Node parent = taskItem.parent = document.parent;
                    if (taskItem.previous == null) {
                        parent.firstChild = taskItem;
                    }
                    final String group2 = matcher.group(2);
                    // "[x] " leaves an empty remainder, so no text node is added.
                    if (!TextUtils.isEmpty(group2)) {
                        content.appendChild(new TextNode(group2));
                    }
                    Node following;
                    // next is saved before appendChild, because moving a node relinks it. The
                    // inline nodes after the first text go into the new paragraph.
                    for (Node child = text.next; child != null; child = following) {
                        following = child.next;
                        content.appendChild(child);
                    }
                    taskItem.appendChild(content);
                    // Blocks after the first paragraph become children of the task item.
                    for (Node child = paragraph.next; child != null; child = following) {
                        following = child.next;
                        taskItem.appendChild(child);
                    }
                    // The old node is unlinked only after all of its content has moved. Visiting
                    // the task item then handles nested content.
                    document.unlink();
                    this.visitChildren(taskItem);
                    return;
                }
            }
        }
        this.visitChildren(document);
    }

    static {
        // Group 1 is one character: x, X or whitespace. Group 2 is the rest after at least one
        // whitespace.
        PATTERN = Pattern.compile("^\\[([xX\\s])]\\s+(.*)");
    }
}
