/*
 * Builds the Markwon span for one node, with the kind chosen at construction deciding which span
 * type getSpans returns. Themed spans take the theme from the configuration. Per-node values such
 * as heading level, link destination, list item type and numbering, and code block content are
 * read from the render props. The two copy kinds also load an icon through the current activity or
 * the application context.
 */
package id

import lifecycle.ActivityTracker
import android.app.Activity
import androidx.appcompat.content.res.AppCompatResources
import appcontext.AppContextProvider
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.image.ImageProps
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.CodeBlockSpan
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.core.spans.OrderedListItemSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import io.noties.markwon.core.spans.ThematicBreakSpan
import jd.f_2
import app.ads.logging.ClickGuard
import markdown2.CodeBlockProps
import app.richtext.CopySpan
import app.richtext.RoundedBackgroundSpan
import app.richtext.SolidBackgroundSpan
import mivatia.ai.R

/**
 * Kinds 0 to 14 each pick one span, and any other value, including negatives, falls through to a
 * RoundedBackgroundSpan with 1.
 */
class RenderFactory(@JvmField val kind: Int): SpanFactory {

    override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any {
        when (this.kind) {
            0 -> {
                return BlockQuoteSpan(configuration.theme())
            }
            1 -> {
                return CodeBlockSpan(configuration.theme())
            }
            2 -> {
                return CodeSpan(configuration.theme())
            }
            3 -> {
                return EmphasisSpan()
            }
            4 -> {
                // A missing heading level fails the Int cast with an exception.
                return HeadingSpan(configuration.theme(), ClickGuard.HEADING_LEVEL.get(props) as Int)
            }
            5 -> {
                return LinkSpan(configuration.theme(), ClickGuard.LINK_DESTINATION.get(props) as String, configuration.linkResolver())
            }
            6 -> {
                // Any list type other than BULLET, including an absent one, is rendered as an
                // ordered item.
                return if (CoreProps.ListItemType.BULLET == ClickGuard.LIST_ITEM_TYPE.get(props)) {

                    BulletListItemSpan(configuration.theme(), ClickGuard.BULLET_LEVEL.get(props) as Int)

                }else {

                    val orderedPrefix = ClickGuard.ORDERED_NUMBER.get(props).toString().plus(".\u00A0")

                    OrderedListItemSpan(configuration.theme(), orderedPrefix)

                }
            }
            7 -> {
                return StrongEmphasisSpan()
            }
            8 -> {
                return ThematicBreakSpan(configuration.theme())
            }
            9 -> {
                return f_2()
            }
            10 -> {
                return SolidBackgroundSpan(configuration.theme())
            }

            11 -> {

                // The tracked activity's context is preferred, and the application context is used
                // when no activity is tracked or its reference has been cleared. The !! throws if
                // the drawable cannot be loaded.
                val parentActivity = ActivityTracker.currentActivity?.get() as Activity?
                val contextExt = parentActivity ?: AppContextProvider.getContext()
                val icon = AppCompatResources.getDrawable(contextExt, R.drawable.outline_copy_all_24)!!
                // Missing code block content becomes an empty string to copy.
                return CopySpan(props.get(CodeBlockProps.CONTENT) as String? ?: "", icon)
            }

            12 -> {
                // Same as kind 11 but with a different copy icon.
                val parentActivity = ActivityTracker.currentActivity?.get() as Activity?
                val contextExt = parentActivity ?: AppContextProvider.getContext()
                val icon = AppCompatResources.getDrawable(contextExt, R.drawable.outline_content_copy_24)!!
                return CopySpan(props.get(CodeBlockProps.CONTENT) as String? ?: "", icon)
            }

            13 -> {
                // This reads the destination from ImageProps, not the ClickGuard key used by kind
                // 5.
                return LinkSpan(configuration.theme(), ImageProps.DESTINATION.get(props) as String, configuration.linkResolver())
            }
            14 -> {
                // Kind 14 passes 0, and the fallback below passes 1.
                return RoundedBackgroundSpan(configuration.theme(), 0)
            }

            else -> {

                return RoundedBackgroundSpan(configuration.theme(), 1)

            }
        }
    }
}
