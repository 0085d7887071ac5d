package markdown2

import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.Node
import ui.checklist.DoneTaskItem
import ui.checklist.TaskListProps

/**
 * Visitor registered by the task list plugin ([owner]) for [DoneTaskItem] nodes: renders the
 * item's content, records whether it is checked in [TaskListProps.DONE] for the check box span
 * and starts a new line when another node follows. Callers build it with kind 2.
 */
class ClickHandler(val owner: Any?, val kind: Int) : MarkwonVisitor.NodeVisitor<Node> {

    override fun visit(visitor: MarkwonVisitor, node: Node) {
        val item = node as DoneTaskItem
        val length = visitor.length()
        visitor.visitChildren(item)
        TaskListProps.DONE.set(visitor.renderProps(), item.done)
        visitor.setSpansForNode(item, length)
        if (visitor.hasNext(item)) {
            visitor.ensureNewLine()
        }
    }
}
