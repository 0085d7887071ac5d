package markdown

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.method.LinkMovementMethod
import appcontext.AppContextProvider
import blocks.BlockPlugin
import config.ColorSet
import config.ConfigPlugin
import core.CorePlugin
import delimiters.DelimiterProcessor
import draw.BackgroundDrawer
import extras.ExtrasPlugin
import filter.TagFilter
import handlers.TagHandler
import launcher.CoroutineLauncher
import loading.LoaderAdapter
import markup.Renderer
import markup.RendererBuilder
import media.MediaPlugin
import media.MediaStyle
import media.MediaThemePlugin
import parser.BracketProcessor
import parser.CodeProcessor
import parser.EntityProcessor
import parser.EscapeProcessor
import parser.HtmlProcessor
import parser.LineBreakProcessor
import parser.LinkProcessor
import parser.MarkerProcessor
import parser.ParserPlugin
import parser.ParserSetup
import app.render.RenderModule
import selection.SelectionResolver
import spans.SpanFactory
import style.MarkdownStyle
import tags.TagConfig
import tags.TagPlugin
import tags.TagStyle
import app.text.TextBuilderConfigurer
import theme.ThemePlugin
import theme.ThemeSpec
import lifecycle.ActivityTracker
class RoundedQuoteSpan : StackTraceTrimmer, BackgroundDrawer {

    private val mode: Int

    var radius = 0

    constructor(mode: Int) {
        this.mode = mode
        // Only mode 5 derives the radius from density: 16dp rounded to pixels, e.g. 42 at density
        // 2.625.
        if (mode == 5) {
            val activity = ActivityTracker.currentActivity?.get() as Activity?
            val context = CoroutineLauncher.contextOf(activity) ?: AppContextProvider.appContext()
            radius = (16 * context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }

    /**
     * Here radius is taken as given; in trimming modes it acts as a frame count, not a pixel size.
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
                    // With radius 10 and 30 frames, the first 5 and last 5 are kept; an odd radius
                    // keeps the extra frame at the front.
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
                // Maps each frame to the index where it was last seen, to detect a repeating run
                // starting there.
                val pcounter: MutableMap<StackTraceElement, Int> = HashMap()
                val unique = Array(elements.size) { elements[it] }
                var count = 0
                var repeatCount = 1
                var end = 0
                while (end < elements.size) {
                    val element = elements[end]
                    val prevIndex = pcounter[element]
                    var last = end
                    // A repeat is only accepted when the whole span since the previous sighting
                    // recurs, and it must fit before the array end.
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
                        // Repeats past maxRepetitions are skipped, but the cursor still jumps over
                        // them below.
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
                        last = end + length - 1
                    } else {
                        unique[count] = elements[end]
                        count++
                        repeatCount = 1
                    }
                    pcounter[element] = end
                    end = last + 1
                }
                // The original array is returned when nothing was dropped, avoiding a copy.
                return if (count < elements.size) Array(count) { unique[it] } else elements
            }
        }
    }

    override fun drawBackground(canvas: Canvas, rect: RectF, paint: Paint) {
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
    }

    fun createRenderer(key: MarkdownStyle): Renderer {
        val activity = ActivityTracker.currentActivity?.get() as Activity?
        val context = CoroutineLauncher.contextOf(activity) ?: AppContextProvider.appContext()
        // Plugins are applied in this order; later ones may rely on earlier ones being present.
        return RendererBuilder(context)
            .use(CorePlugin())
            .use(CorePlugin())
            .use(BlockPlugin())
            .use(TagPlugin().also { plugin ->
                plugin.addHandler(TagHandler(6))
                // These tags are filtered out of rendered output.
                plugin.addHandler(TagFilter(listOf("h4", "h5", "h6", "img")))
            })
            .use(run {
                val densityActivity = ActivityTracker.currentActivity?.get() as Activity?
                val densityContext = CoroutineLauncher.contextOf(densityActivity) ?: AppContextProvider.appContext()
                val density = densityContext.resources.displayMetrics.density
                ThemePlugin(ThemeSpec(ThemeSpec().apply {
                    // Spacing 4dp and line width 1dp are converted to pixels with rounding, e.g.
                    // 4dp at density 2 gives 8.
                    spacing = (4 * density + 0.5f).toInt()
                    lineWidth = (1 * density + 0.5f).toInt()
                }))
            })
            .use(RenderModule())
            .use(ConfigPlugin(ColorSet(Color.parseColor(if(key.isDark) "#111111" else "#1FDFB1"),
                Color.parseColor(if(!key.isDark) "#1FDFB1" else "#111111"),
                Color.parseColor(if(!key.isDark) "#000000" else "#1FDFB1")), 0))
            .use(ParserPlugin(ParserSetup().apply {
                enabled = true
                processors.addAll(listOf(LinkProcessor(), EscapeProcessor(), CodeProcessor(), MarkerProcessor(0),
                    BracketProcessor(), EntityProcessor(), HtmlProcessor(), LineBreakProcessor(), MarkerProcessor(1)))
                delimiters.addAll(listOf(DelimiterProcessor(0), DelimiterProcessor(1)))
            }))
            .use(TagStyle(key.textSize).let { tagStyle ->
                val builder = TagConfig(tagStyle)
                builder.enabled = true
                tagStyle.openingFactory = SpanFactory(25)
                tagStyle.textColor = key.textColor
                tagStyle.closingFactory = SpanFactory(26)
                // Quote insets reuse radius on every side, so they are 0 unless a radius was set.
                tagStyle.insets = com.google.android.material.internal.b0_2(radius, radius, radius, radius, 1)
                tagStyle.accentColor = key.textColor
                TagPlugin(TagConfig(builder))
            })
            .use(ExtrasPlugin())
            .use(ConfigPlugin(LinkMovementMethod.getInstance(), 1))
            .use(MediaPlugin(LoaderAdapter(SelectionResolver()), MediaStyle(key.textColor)))
            .use(MediaThemePlugin(key.isDark, key.textColor))
            .use(TextBuilderConfigurer())
            .build()
    }
}
