/*
 * Shares one integer, radius, across three unrelated jobs: trimming stack traces, drawing rounded
 * backgrounds, and padding LaTeX in a Markwon renderer. The constructor's mode picks the trimming
 * strategy and, when it is 5, sets radius to 16 dp in pixels using the current activity or the app
 * context. selectedPosition is just another name for radius, so writing it also changes the corner
 * radius, the trimming limit and the LaTeX padding. createRenderer builds a new Markwon instance
 * on each call, themed from the given TextStyle.
 */
package markdown

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.method.LinkMovementMethod
import appcontext.AppContextProvider
import blocks.BlockPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import ui.checklist.CheckBoxDrawable
import ui.checklist.TaskListPlugin
import org.commonmark.internal.inline.AsteriskDelimiterProcessor
import org.commonmark.internal.inline.UnderscoreDelimiterProcessor
import draw.BackgroundDrawer
import extras.ExtrasPlugin
import io.noties.markwon.html.TagHandlerNoOp
import handlers.TagHandler
import launcher.CoroutineLauncher
import loading.LoaderAdapter
import media.MediaPlugin
import media.MediaStyle
import io.noties.markwon.inlineparser.AutolinkInlineProcessor
import io.noties.markwon.inlineparser.BackslashInlineProcessor
import io.noties.markwon.inlineparser.BackticksInlineProcessor
import io.noties.markwon.inlineparser.BangInlineProcessor
import io.noties.markwon.inlineparser.CloseBracketInlineProcessor
import io.noties.markwon.inlineparser.EntityInlineProcessor
import io.noties.markwon.inlineparser.HtmlInlineProcessor
import io.noties.markwon.inlineparser.MarkwonInlineParser
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.inlineparser.NewLineInlineProcessor
import io.noties.markwon.inlineparser.OpenBracketInlineProcessor
import app.render.RenderModule
import selection.SelectionResolver
import android.graphics.drawable.ColorDrawable
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.latex.JLatexMathTheme
import richtext.TextStyle
import io.noties.markwon.html.HtmlPlugin
import app.text.TextBuilderConfigurer
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableTheme
import lifecycle.ActivityTracker
class RoundedQuoteSpan : StackTraceTrimmer, BackgroundDrawer {

    /**
     * Value 1 selects head-and-tail trimming and every other value selects repetition collapsing.
     * Value 5 also sets the default radius in the single-argument constructor.
     */
    private val mode: Int

    /**
     * Used as the corner radius, the frame limit or repetition cap, and the LaTeX padding,
     * depending on the caller.
     */
    var radius = 0

    /** The draw style list (mode 4) keeps its selected position in [radius]. */
    var selectedPosition: Int
        get() = radius
        set(value) {
            radius = value
        }

    constructor(mode: Int) {
        this.mode = mode
        // Adding 0.5 before toInt rounds to the nearest pixel: at density 2.75, 16 × 2.75 + 0.5 =
        // 44.5, giving 44 px.
        if (mode == 5) {
            // Falls back to the application context when no activity is tracked or contextOf
            // yields null.
            val activity = ActivityTracker.currentActivity?.get() as Activity?
            val context = CoroutineLauncher.contextOf(activity) ?: AppContextProvider.appContext()
            radius = (16 * context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }

    /**
     * Takes radius as given, so mode 5 gets no density-based default here.
     */
    constructor(radius: Int, mode: Int) {
        this.mode = mode
        this.radius = radius
    }

    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        when(mode) {
            1 -> {
                // keep the first and the last frames, dropping the middle
                return when {
                    // The head takes the larger half when radius is odd. With radius 5 and 10
                    // frames, this keeps frames 0–2 and 8–9. With radius 0, any non-empty trace
                    // becomes empty.
                    elements.size > radius -> (elements.copyOfRange(
                        0,
                        radius - radius / 2
                    )) + (elements.copyOfRange(elements.size - radius / 2, elements.size))
                    else -> elements
                }
            }
            else -> {
                // collapse repeated frame sequences down to at most maxRepetitions copies
                val maxRepetitions = radius
                // Maps each frame to the index where it was last seen, so a match marks where a
                // possible repeated block began.
                val pcounter: MutableMap<StackTraceElement, Int> = HashMap()
                // Starts as a copy of the input, and only the first count slots are overwritten as
                // output.
                val unique = Array(elements.size) { elements[it] }
                var count = 0
                // Counts back-to-back copies of the current repeated block and resets to 1 on any
                // frame that does not start a repeat.
                var repeatCount = 1
                var end = 0
                while (end < elements.size) {
                    val element = elements[end]
                    val prevIndex = pcounter[element]
                    var last = end
                    // Checks whether the block from prevIndex to end repeats right at end. A block
                    // that would run past the array's end is not a repeat.
                    if (prevIndex != null && elements.let {
                            val offset = end - prevIndex
                            if (end + offset > it.size) {
                                return@let false
                            }
                            for (i in 0 until offset) {
                                if (it[prevIndex + i] != it[end + i]) {
                                    return@let false
                                }
                            }
                            return@let true
                        }) {
                        val length = end - prevIndex
                        // Copies a repeat only while under the cap and otherwise drops it. For A B
                        // A B A B C with a cap of 2, the third A B is skipped and the result is A
                        // B A B C.
                        if (repeatCount < maxRepetitions) {
                            System.arraycopy(
                                elements,
                                end,
                                unique,
                                count,
                                length
                            )
                            count += length
                            repeatCount++
                        }
                        // Jumps past the matched block so the next loop step resumes after it,
                        // whether or not the block was copied.
                        last = end + length - 1
                    } else {
                        unique[count] = elements[end]
                        count++
                        repeatCount = 1
                    }
                    // Only the frame at end is recorded, so frames inside a skipped block keep
                    // their older indexes.
                    pcounter[element] = end
                    end = last + 1
                }
                // Returns the input array itself when nothing was removed.
                return if (count < elements.size) Array(count) { unique[it] } else elements
            }
        }
    }

    override fun drawBackground(canvas: Canvas, rect: RectF, paint: Paint) {
        // Uses radius for both the x and y corner radii.
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
    }

    fun createRenderer(key: TextStyle): Markwon {
        val activity = ActivityTracker.currentActivity?.get() as Activity?
        val context = CoroutineLauncher.contextOf(activity) ?: AppContextProvider.appContext()
        return Markwon.builder(context)
            .usePlugin(CorePlugin.create())
            .usePlugin(CorePlugin.create())
            .usePlugin(BlockPlugin())
            .usePlugin(HtmlPlugin.create().also { plugin ->
                plugin.addHandler(TagHandler(6))
                // Handles h4, h5, h6 and img tags with no-op handlers, so they get no styling.
                plugin.addHandler(TagHandlerNoOp.create("h4", "h5", "h6", "img"))
            })
            .usePlugin(run {
                // Looks up the context again to get the display density for table sizes.
                val densityActivity = ActivityTracker.currentActivity?.get() as Activity?
                val densityContext = CoroutineLauncher.contextOf(densityActivity) ?: AppContextProvider.appContext()
                val density = densityContext.resources.displayMetrics.density
                TablePlugin.create(TableTheme.Builder().apply {
                    // Padding is 4 dp and the border 1 dp, each rounded to whole pixels: at
                    // density 3 they are 12 px and 3 px.
                    tableCellPadding((4 * density + 0.5f).toInt())
                    tableBorderWidth((1 * density + 0.5f).toInt())
                }.build())
            })
            .usePlugin(RenderModule())
            .usePlugin(TaskListPlugin(CheckBoxDrawable(Color.parseColor(if(key.isDark) "#111111" else "#1FDFB1"),
                Color.parseColor(if(!key.isDark) "#1FDFB1" else "#111111"),
                Color.parseColor(if(!key.isDark) "#000000" else "#1FDFB1")), 0))
            .usePlugin(MarkwonInlineParserPlugin.create(MarkwonInlineParser.factoryBuilderNoDefaults().apply {
                referencesEnabled(true)
                listOf(AutolinkInlineProcessor(), BackslashInlineProcessor(), BackticksInlineProcessor(), BangInlineProcessor(),
                    CloseBracketInlineProcessor(), EntityInlineProcessor(), HtmlInlineProcessor(), NewLineInlineProcessor(), OpenBracketInlineProcessor()).forEach { addInlineProcessor(it) }
                listOf(AsteriskDelimiterProcessor(), UnderscoreDelimiterProcessor()).forEach { addDelimiterProcessor(it) }
            }))
            .usePlugin(JLatexMathPlugin.builder(key.textSize).let { builder ->
                val tagStyle = builder.theme()
                // Turns on inline formulas as well as block formulas.
                builder.inlinesEnabled(true)
                // ColorDrawable(0) is fully transparent, so formulas draw with no background of
                // their own.
                tagStyle.inlineBackgroundProvider { ColorDrawable(0) }
                tagStyle.textColor(key.textColor)
                tagStyle.blockBackgroundProvider { ColorDrawable(0) }
                // Pads all four sides by radius pixels, which is 16 dp in mode 5.
                tagStyle.padding(JLatexMathTheme.Padding(radius, radius, radius, radius))
                tagStyle.blockTextColor(key.textColor)
                JLatexMathPlugin.create(builder.build())
            })
            .usePlugin(ExtrasPlugin())
            .usePlugin(TaskListPlugin(LinkMovementMethod.getInstance(), 1))
            .usePlugin(MediaPlugin(LoaderAdapter(SelectionResolver()), MediaStyle(key.textColor)))
            .usePlugin(app.richtext.ThemePlugin(key.isDark, key.textColor))
            .usePlugin(TextBuilderConfigurer())
            .build()
    }
}
