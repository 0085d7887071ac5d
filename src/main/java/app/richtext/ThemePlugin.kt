/*
 * Markwon plugin that sets up code-block, image and link rendering for a light or dark setting.
 * Each node type is mapped to a RenderFactory built with its own code. The theme gets translucent
 * code backgrounds and a link colour chosen by dark. Fenced code blocks are also given a custom
 * visitor.
 */
package app.richtext

import android.graphics.Color
import markdown2.MarkdownRenderer
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.MarkwonTheme
import markdown2.CodeBlockCopyNode
import markdown2.CodeBlockFooterNode
import markdown2.CodeBlockHeaderNode
import id.RenderFactory
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import launcher.CoroutineLauncher

class ThemePlugin(
    private val dark: Boolean,
    private val color: Int
) : AbstractMarkwonPlugin() {

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // A single factory instance serves both fenced and indented code blocks.
        val factory = RenderFactory(10)
        builder.setFactory(FencedCodeBlock::class.java, factory)
        builder.setFactory(IndentedCodeBlock::class.java, factory)
        builder.setFactory(CodeBlockHeaderNode::class.java, RenderFactory(15))
        builder.setFactory(CodeBlockFooterNode::class.java, RenderFactory(14))
        builder.setFactory(Image::class.java, RenderFactory(13))
        // The copy node's factory code depends on dark: 12 is used when dark and 11 otherwise.
        builder.setFactory(
            CodeBlockCopyNode::class.java,
            if (dark) RenderFactory(12) else RenderFactory(11)
        )
    }

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        // The block quote colour is derived from color by CoroutineLauncher.withAlpha, with 50
        // passed as the alpha.
        builder.blockQuoteColor(CoroutineLauncher.withAlpha(color, 50))
        // Code blocks and inline code share one colour, black at alpha 0x1a.
        builder.codeBlockBackgroundColor(Color.parseColor("#1a000000"))
        builder.codeBackgroundColor(Color.parseColor("#1a000000"))
        builder.linkColor(
            if (dark) Color.parseColor("#0038FF") else Color.parseColor("#2F8FFF"))
        // Links are shown by colour alone, without an underline.
        builder.isLinkUnderlined(false)
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        // Only fenced code blocks get the custom visitor, so indented blocks keep Markwon's
        // default visiting.
        builder.on(FencedCodeBlock::class.java, MarkdownRenderer.DEFAULT)
    }
}
