package markdown2

import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.Prop
import io.noties.markwon.core.CoreProps
import org.commonmark.node.Node

/** Render props of the app's code blocks. */
object CodeBlockProps {

    /** The trimmed code of the block being rendered; the copy button copies this text. */
    @JvmField
    val CONTENT: Prop<String> = Prop.of("code-block-content")

    /**
     * Markwon's own code block rendering (CorePlugin.visitCodeBlock, which is not public): a
     * no-break space and a line break, the highlighted code, a closing no-break space, with
     * CODE_BLOCK_INFO set and the node's spans over the whole block.
     */
    @JvmStatic
    fun visitCodeBlock(visitor: MarkwonVisitor, info: String?, code: String, node: Node) {
        visitor.blockStart(node)
        val length = visitor.length()
        visitor.builder()
            .append('\u00a0').append('\n')
            .append(visitor.configuration().syntaxHighlight().highlight(info, code))
        visitor.ensureNewLine()
        visitor.builder().append('\u00a0')
        CoreProps.CODE_BLOCK_INFO.set(visitor.renderProps(), info)
        visitor.setSpansForNodeOptional(node, length)
        visitor.blockEnd(node)
    }
}
