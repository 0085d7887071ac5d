/*
 * Renders commonmark nodes into a Markwon span builder, with the constructor value choosing which
 * node kind one instance handles, from thematic breaks and headings to lists, images and code.
 * Most branches note the builder length first, then append text or visit the node's children, set
 * any render props the span factories need, and apply spans from that start, so the spans cover
 * exactly the node's output. Most block-level branches call blockStart/blockEnd to get their line
 * breaks, and inline branches do not. Fenced code goes through renderMathBlock, which either
 * delegates to CodeBlockProps or builds its own sections.
 */
package markdown2

import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.CoreProps.ListItemType
import io.noties.markwon.image.ImageProps
import org.commonmark.node.BlockQuote
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.ListBlock
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.ThematicBreak

/**
 * Handles rendering of Markdown nodes.
 *
 * Implements [MarkwonVisitor.NodeVisitor] for the node type selected by [dummy].
 */
class MarkdownRenderer(val dummy: Int) : MarkwonVisitor.NodeVisitor<Node> {
    override fun visit(visitor: MarkwonVisitor, node: Node) {

        // The constructor value picks the branch. The cast inside a branch throws
        // ClassCastException if this instance is used for a different node type.
        when(dummy){
            0->{
                val softLineBreak = node as ThematicBreak
                visitor.blockStart(softLineBreak)
                val softBreakLength = visitor.length()
                // A thematic break has no text, so a non-breaking space is appended to give its
                // span one character to cover.
                visitor.builder().append('\u00A0')
                visitor.setSpansForNodeOptional(softLineBreak.javaClass, softBreakLength)
                visitor.blockEnd(softLineBreak)

            }
            1 ->{
                val code = node as Heading
                visitor.blockStart(code)
                val codeLength = visitor.length()
                visitor.visitChildren(code)
                // The level is set after the children are visited and just before the span call,
                // so the heading span factory reads this node's level.
                CoreProps.HEADING_LEVEL.set(visitor.renderProps(), code.level)
                visitor.setSpansForNodeOptional(Heading::class.java, codeLength)
                visitor.blockEnd(code)

            }
            2 ->{
                val hardLineBreak = node as SoftLineBreak
                // A soft line break becomes one space, so wrapped source lines join into a single
                // line of output.
                visitor.builder().append(' ')

            }

            3->{
                val paragraph = node as HardLineBreak
                // A hard break only needs a newline, and ensureNewLine adds none when the output
                // already ends with one.
                visitor.ensureNewLine()

            }
            4->{
                // Inside a tight list the paragraph gets no block start/end of its own.
                val item = node as Paragraph
                // listToggled is true only when the grandparent of the item is a ListBlock whose f is
                // set; a null parent or a different type leaves it false.
                val listToggled = item.parent?.parent is ListBlock && (item.parent?.parent as ListBlock).isTight
                if (!listToggled) {
                    visitor.blockStart(item)
                }
                val start = visitor.length()
                visitor.visitChildren(item)
                // The flag is stored just before the span call so the paragraph span factory can
                // tell tight-list paragraphs from normal ones.
                CoreProps.PARAGRAPH_IS_IN_TIGHT_LIST.set(visitor.renderProps(), listToggled)
                visitor.setSpansForNodeOptional(Paragraph::class.java, start)
                if (!listToggled) {
                    visitor.blockEnd(item)
                }

            }
            5->{
                val emphasis = node as Link
                val em = visitor.length()
                visitor.visitChildren(emphasis)
                // The destination is set right before the span call so the link span gets this
                // link's URL. The span covers the link's rendered children.
                CoreProps.LINK_DESTINATION.set(visitor.renderProps(), emphasis.destination)
                visitor.setSpansForNodeOptional(Link::class.java, em)

            }
            6->{
                val mblock = node as StrongEmphasis

                // Strong emphasis is inline, so there is no blockStart/blockEnd and the span
                // covers only the children's output.
                val st = visitor.length()
                visitor.visitChildren(mblock)
                visitor.setSpansForNodeOptional(StrongEmphasis::class.java, st)

            }
            7->{
                val inlineHtml = node as Emphasis
                val htmlLength = visitor.length()
                visitor.visitChildren(inlineHtml)
                visitor.setSpansForNodeOptional(Emphasis::class.java, htmlLength)

            }
            8 ->{
                val blockquote = node as BlockQuote
                // Block quotes are blocks: their line breaks come from blockStart/blockEnd, and
                // the span starts after blockStart's break.
                visitor.blockStart(blockquote)
                val blockquoteLength = visitor.length()
                visitor.visitChildren(blockquote)
                visitor.setSpansForNodeOptional(BlockQuote::class.java, blockquoteLength)
                visitor.blockEnd(blockquote)
            }
            9->{
                val mlink = node as Code

                renderMathLink(mlink,visitor)
            }
            10 -> {
                renderMathBlock(visitor, node as FencedCodeBlock)

            }
            11->{
                val minline = node as IndentedCodeBlock
                // Indented code blocks have no info string, so null is passed in place of a
                // language.
                CodeBlockProps.visitCodeBlock(visitor, null, minline.literal, minline)

            }
            12 ->{
                val bulletList = node as Image

                val renderer = visitor.configuration().spansFactory().get(Image::class.java)
                // Without an Image span factory, only the alt-text children are rendered and no
                // image span is set.
                if (renderer == null) {
                    visitor.visitChildren(bulletList)
                    return
                }

                val blockStart = visitor.length()
                visitor.visitChildren(bulletList)
                if (blockStart == visitor.length()) {
                    // the span needs at least one character to sit on
                    visitor.builder().append('\uFFFC')
                }

                // Tightness here comes from the type of bulletList.parent, not from a flag on the list.
                val tight = bulletList.parent is Link
                ImageProps.DESTINATION.set(visitor.renderProps(), bulletList.destination)
                ImageProps.REPLACEMENT_TEXT_IS_LINK.set(visitor.renderProps(), tight)
                // Setting the size to null stops a size from an earlier node in the shared render
                // props from carrying over.
                ImageProps.IMAGE_SIZE.set(visitor.renderProps(), null)

                // setSpans is used with the factory already fetched and null-checked above,
                // instead of a second lookup.
                visitor.setSpans(blockStart, renderer.getSpans(visitor.configuration(), visitor.renderProps()))
            }
            13->{
                val listItem = node as ListItem

                val listItemLength = visitor.length()
                visitor.visitChildren(listItem)
                if (listItem.parent is OrderedList) {
                    // The item takes the list's current startNumber and then increments it, so a
                    // list starting at 3 numbers its items 3, 4, 5.
                    val orderedList = listItem.parent as OrderedList?
                    val start = orderedList!!.startNumber

                    CoreProps.LIST_ITEM_TYPE.set(visitor.renderProps(), ListItemType.ORDERED)
                    CoreProps.ORDERED_LIST_ITEM_NUMBER.set(visitor.renderProps(), start)

                    orderedList.startNumber++
                } else {
                    // types depend on nesting
                    CoreProps.LIST_ITEM_TYPE.set(visitor.renderProps(), ListItemType.BULLET)
                    // Level counts the ListItem ancestors including this item, starting from -1. A
                    // top-level item gives 0, and an item inside another item gives 1.
                    var level = -1
                    var itemParent: Node? = listItem
                    while (itemParent != null) {
                        if (itemParent is ListItem) {
                            level++
                        }
                        itemParent = itemParent.parent
                    }
                    CoreProps.BULLET_LIST_ITEM_LEVEL.set(visitor.renderProps(), level)
                }
                visitor.setSpansForNodeOptional(ListItem::class.java, listItemLength)

                // line-break at the end of the list item, only if another node follows it
                if (listItem.next != null) {
                    visitor.ensureNewLine()
                }
            }
            14 ->{
                // The node is not cast, so this branch renders any block node through its
                // children. The spans are looked up by its runtime class.
                val strongEmphasis = node
                visitor.blockStart(strongEmphasis)
                val start = visitor.length()
                visitor.visitChildren(strongEmphasis)
                visitor.setSpansForNodeOptional(strongEmphasis.javaClass, start)
                visitor.blockEnd(strongEmphasis)

            }

            else -> {
                // Values outside 0–14, including DEFAULT's 15, land here, and renderMathBlock then
                // takes its own else branch.
                renderMathBlock(visitor, node as FencedCodeBlock)
            }

        }


    }

    /**
     * With 10 the block is handed to CodeBlockProps.visitCodeBlock. Any other value builds copy,
     * header, highlighted body and footer sections.
     */
    fun renderMathBlock(visitor: MarkwonVisitor, codeBlock: FencedCodeBlock){
        val info = codeBlock.info
        val code = codeBlock.literal
        when(dummy){
            10->{
                CodeBlockProps.visitCodeBlock(visitor, codeBlock.info, codeBlock.literal, codeBlock)
            }
            else -> {
                // The trimmed text is stored in CONTENT before the copy and header spans are set,
                // so their factories can read it.
                val trimmedCode = code.trim()
                CodeBlockProps.CONTENT.set(visitor.renderProps(), trimmedCode)

                // The start is captured before visitor.blockStart, so the copy and header ranges
                // include any line break that blockStart adds.
                val blockStart = visitor.length()
                visitor.blockStart(codeBlock)
                visitor.builder().append('\u00A0')
                visitor.setSpansForNodeOptional(CodeBlockCopyNode::class.java, blockStart)

                visitor.builder().append('\n')
                // The header span starts at the same position as the copy span and reaches through
                // the newline, so the two ranges overlap.
                visitor.setSpansForNodeOptional(CodeBlockHeaderNode::class.java, blockStart)

                // highlighted code body
                val codeBlockStart = visitor.length()
                // The info string is passed to the configured highlighter as the language of the
                // trimmed code.
                visitor.builder().append(visitor.configuration().syntaxHighlight().highlight(info, trimmedCode))
                visitor.setSpansForNodeOptional(FencedCodeBlock::class.java, codeBlockStart)

                // after we are done with fenced code block, line-break
                visitor.ensureNewLine()

                val blockEndStart = visitor.length()
                visitor.builder().append('\u00A0')
                // CODE_BLOCK_INFO is set just before the footer span so the footer factory can
                // read the language, and the footer's non-breaking space gives that span a
                // character.
                CoreProps.CODE_BLOCK_INFO.set(visitor.renderProps(), info)
                visitor.setSpansForNodeOptional(CodeBlockFooterNode::class.java, blockEndStart)

                visitor.blockEnd(codeBlock)

            }
        }


    }

    private fun renderMathLink(mathLink : Code,visitor: MarkwonVisitor){
        val startAlias = visitor.length()
        val builder = visitor.builder()
        builder.append('\u00A0')

        builder.append(mathLink.literal)
        builder.append('\u00A0')

        visitor.setSpansForNodeOptional(Code::class.java, startAlias)

    }

    companion object {

        /**
         * 15 matches no case in visit, so DEFAULT renders FencedCodeBlock nodes with the custom
         * header, body and footer layout.
         */
        @JvmField
        val DEFAULT = MarkdownRenderer(15)
    }
}
