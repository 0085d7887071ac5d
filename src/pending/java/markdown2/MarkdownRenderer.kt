package markdown2

import io.noties.markwon.core.CoreProps.ListItemType

/**
 * Handles rendering of Markdown nodes.
 *
 * Implements [gd.f_2] for the node type selected by [dummy].
 */
class MarkdownRenderer(val dummy: Int) : gd.f_2 {
    override fun a(node: wf.s, visitor: gd.h_2) {

        // The case chosen by dummy decides both the node type the node is cast to and how it is
        // rendered; any value above 14, such as DEFAULT's 15, falls to the else branch and is
        // rendered as a fenced code block.
        when(dummy){
            0->{
                val softLineBreak = node as wf.y_2
                visitor.y(softLineBreak)
                // The length is read before the space is appended so the span set by C covers
                // exactly that one no-break space.
                val softBreakLength = visitor.A()
                visitor.c.a('\u00A0')
                visitor.C(softLineBreak.javaClass, softBreakLength)
                visitor.x(softLineBreak)

            }
            1 ->{
                val code = node as wf.j_2
                visitor.y(code)
                val codeLength = visitor.A()
                visitor.E(code)
                q9.a.e.b(visitor.b, code.f)
                visitor.C(wf.j_2::class.java, codeLength)
                visitor.x(code)

            }
            2 ->{
                val hardLineBreak = node as wf.v_2
                // A hard line break is rendered as a single plain space here, with no block start
                // or end and no span.
                visitor.c.a(' ')

            }

            3->{
                val paragraph = node as wf.i_2
                visitor.z()

            }
            4->{
                // Inside a tight list the paragraph gets no block start/end of its own.
                val item = node as wf.u_2
                // listToggled is true only when the grandparent of the item is a wf.q_2 whose f is
                // set; a null parent or a different type leaves it false.
                val listToggled = item.a?.a is wf.q_2 && (item.a?.a as wf.q_2).f
                if (!listToggled) {
                    visitor.y(item)
                }
                val start = visitor.A()
                visitor.E(item)
                q9.a.g.b(visitor.b, listToggled)
                visitor.C(wf.u_2::class.java, start)
                if (!listToggled) {
                    visitor.x(item)
                }

            }
            5->{
                val emphasis = node as wf.o_2
                val em = visitor.A()
                visitor.E(emphasis)
                q9.a.f.b(visitor.b, emphasis.f)
                visitor.C(wf.o_2::class.java, em)

            }
            6->{
                val mblock = node as wf.w_2

                val st = visitor.A()
                visitor.E(mblock)
                visitor.C(wf.w_2::class.java, st)

            }
            7->{
                val inlineHtml = node as wf.g_2
                val htmlLength = visitor.A()
                visitor.E(inlineHtml)
                visitor.C(wf.g_2::class.java, htmlLength)

            }
            8 ->{
                val blockquote = node as wf.b
                visitor.y(blockquote)
                val blockquoteLength = visitor.A()
                visitor.E(blockquote)
                visitor.C(wf.b::class.java, blockquoteLength)
                visitor.x(blockquote)
            }
            9->{
                val mlink = node as wf.d

                renderMathLink(mlink,visitor)
            }
            10 -> {
                renderMathBlock(visitor, node as wf.h_2)

            }
            11->{
                val minline = node as wf.n_2
                hd.c_2.k(visitor, null, minline.f, minline)

            }
            12 ->{
                val bulletList = node as wf.m_2

                val renderer = visitor.a.g.a(wf.m_2::class.java)
                if (renderer == null) {
                    visitor.E(bulletList)
                    return
                }

                val blockStart = visitor.A()
                visitor.E(bulletList)
                // If rendering the children added no text, the start and end would be equal and
                // the span would have nothing to cover.
                if (blockStart == visitor.A()) {
                    // the span needs at least one character to sit on
                    visitor.c.a('\uFFFC')
                }

                // Tightness here comes from the type of bulletList.a, not from a flag on the list.
                val tight = bulletList.a is wf.o_2
                ic.a.f.b(visitor.b, bulletList.f)
                ic.a.g.b(visitor.b, tight)
                ic.a.h.b(visitor.b, null)

                // B applies the span built by the registered renderer from blockStart to the
                // current end of the text.
                visitor.B(blockStart, renderer.a(visitor.a, visitor.b))
            }
            13->{
                val listItem = node as wf.r_2

                val listItemLength = visitor.A()
                visitor.E(listItem)
                if (listItem.a is wf.t_2) {
                    val orderedList = listItem.a as wf.t_2?
                    val start = orderedList!!.g

                    q9.a.b_3.b(visitor.b, ListItemType.ORDERED)
                    q9.a.d.b(visitor.b, start)

                    // The start number is incremented after each item, so sibling items get
                    // consecutive numbers, for example 3, 4, 5; this mutates the list node itself,
                    // so rendering the same tree twice continues counting.
                    orderedList.g++
                } else {
                    // types depend on nesting
                    q9.a.b_3.b(visitor.b, ListItemType.BULLET)
                    // Starts at -1 because the loop also counts listItem itself, so a top-level
                    // item gets level 0 and an item nested in one other item gets level 1.
                    var level = -1
                    var itemParent: wf.s? = listItem
                    while (itemParent != null) {
                        if (itemParent is wf.r_2) {
                            level++
                        }
                        itemParent = itemParent.c()
                    }
                    q9.a.c.b(visitor.b, level)
                }
                visitor.C(wf.r_2::class.java, listItemLength)

                // line-break at the end of the list item, only if another node follows it
                if (listItem.e != null) {
                    visitor.z()
                }
            }
            14 ->{
                // Not cast, so this branch renders whatever node it receives, and C uses its
                // runtime class as the span key.
                val strongEmphasis = node
                visitor.y(strongEmphasis)
                val start = visitor.A()
                visitor.E(strongEmphasis)
                visitor.C(strongEmphasis.javaClass, start)
                visitor.x(strongEmphasis)

            }

            else -> {
                renderMathBlock(visitor, node as wf.h_2)
            }

        }


    }

    fun renderMathBlock(visitor: gd.h_2, codeBlock: wf.h_2){
        val info = codeBlock.i
        val code = codeBlock.j
        when(dummy){
            10->{
                // Case 10 hands info and code to hd.c_2.k; every other dummy value renders the
                // code block here.
                hd.c_2.k(visitor, codeBlock.i, codeBlock.j, codeBlock)
            }
            else -> {
                // Code is trimmed once and the same trimmed text is both stored under the property
                // and highlighted, so the two stay in sync.
                val trimmedCode = code.trim()
                r1.k_2.e.b(visitor.b, trimmedCode)

                val blockStart = visitor.A()
                visitor.y(codeBlock)
                visitor.c.a('\u00A0')
                // The opening no-break space carries the span for the block header; the newline
                // after it is then covered together with it from the same blockStart.
                visitor.C(wd.c_2::class.java, blockStart)

                visitor.c.a('\n')
                visitor.C(wd.k_2::class.java, blockStart)

                // highlighted code body
                val codeBlockStart = visitor.A()
                // The highlighter receives the info string, so the language tag chosen in the
                // fence picks the highlighting.
                visitor.c.b(visitor.a.c.b(info, trimmedCode))
                visitor.C(wf.h_2::class.java, codeBlockStart)

                // after we are done with fenced code block, line-break
                visitor.z()

                val blockEndStart = visitor.A()
                visitor.c.a('\u00A0')
                // info is set right before the closing span so that span reads the info string of
                // this block.
                q9.a.h.b(visitor.b, info)
                visitor.C(wd.j_2::class.java, blockEndStart)

                visitor.x(codeBlock)

            }
        }


    }

    private fun renderMathLink(mathLink : wf.d,visitor: gd.h_2){
        val startAlias = visitor.A()
        val builder = visitor.c
        // The link text is wrapped in a no-break space on both sides, and the span starts before
        // the first one so it covers both padding characters.
        builder.a.append('\u00A0')

        builder.a.append(mathLink.f)
        builder.a('\u00A0')

        visitor.C(wf.d::class.java, startAlias)

    }

    companion object {

        @JvmField
        val DEFAULT = MarkdownRenderer(15)
    }
}
