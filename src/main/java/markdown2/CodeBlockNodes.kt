package markdown2

import org.commonmark.node.CustomNode

// Marker node types of the app's fenced code block (see MarkdownRenderer.renderMathBlock). They
// are never put into the parsed tree: the visitor uses them only as keys for
// setSpansForNodeOptional, so that ThemePlugin can register one span factory for each part of the
// block.

/** The no-break space opening the block's header line; carries the copy button (CopySpan). */
class CodeBlockCopyNode : CustomNode()

/** The block's header line (no-break space and line break); carries the top rounded background. */
class CodeBlockHeaderNode : CustomNode()

/** The no-break space closing the block; carries the bottom rounded background. */
class CodeBlockFooterNode : CustomNode()
