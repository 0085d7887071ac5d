package markupcore

import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.Node

/**
 * Visitor for an inline node registered by a markdown plugin ([owner]): renders the node's
 * children and puts the spans registered for the node's class over them (no block start or end,
 * so the text stays on its line). RenderModule uses it, with kind 1, for strikethrough.
 */
class NodeHandler(val owner: Any?, val kind: Int) : MarkwonVisitor.NodeVisitor<Node> {

    override fun visit(visitor: MarkwonVisitor, node: Node) {
        val length = visitor.length()
        visitor.visitChildren(node)
        visitor.setSpansForNodeOptional(node, length)
    }
}
