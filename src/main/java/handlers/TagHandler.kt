package handlers

import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.MarkwonHtmlRenderer

/**
 * HTML tag handler of the chat renderer, chosen by [kind] (RoundedQuoteSpan passes 6). Which tags
 * each kind handles is not in the tree, so it claims no tag and HtmlPlugin's own handlers apply.
 */
class TagHandler(val kind: Int) : io.noties.markwon.html.TagHandler() {
    override fun handle(visitor: MarkwonVisitor, renderer: MarkwonHtmlRenderer, tag: HtmlTag) {
        if (tag.isBlock) io.noties.markwon.html.TagHandler.visitChildren(visitor, renderer, tag.asBlock)
    }

    override fun supportedTags(): Collection<String> = emptyList()
}
