package id

import lifecycle.ActivityTracker
import android.app.Activity
import androidx.appcompat.content.res.AppCompatResources
import appcontext.AppContextProvider
import gd.c_2
import gd.i_2
import gd.k_2
import ic.LinkProps
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.spans.LinkSpan
import jd.b
import jd.f_2
import jd.g_2
import jd.h_2
import jd.j_2
import app.ads.logging.ClickGuard
import app.shared.AdUtils
import app.richtext.CopySpan
import app.richtext.RoundedBackgroundSpan
import app.richtext.SolidBackgroundSpan
import mivatia.ai.R

/**
 * kind selects the span built for each node. Values outside 0–14 fall through to
 * RoundedBackgroundSpan with variant 1.
 */
class RenderFactory(@JvmField val kind: Int): k_2 {

    override fun create(configuration: c_2, props: i_2): Any {
        when (this.kind) {
            0 -> {
                return jd.a(configuration.theme, 0)
            }
            1 -> {
                return jd.c_2(configuration.theme)
            }
            2 -> {
                return jd.d(configuration.theme)
            }
            3 -> {
                return g_2(0)
            }
            4 -> {
                // The cast throws if the heading level is missing.
                return h_2(configuration.theme, ClickGuard.HEADING_LEVEL.get(props) as Int)
            }
            5 -> {
                return LinkSpan(configuration.theme, ClickGuard.LINK_DESTINATION.get(props) as String, configuration.linkResolver)
            }
            6 -> {
                // Every list item type other than BULLET, including a missing one, is rendered as
                // ordered.
                return if (CoreProps.ListItemType.BULLET == ClickGuard.LIST_ITEM_TYPE.get(props)) {

                    b(configuration.theme, ClickGuard.BULLET_LEVEL.get(props) as Int?)

                }else {

                    val orderedPrefix = ClickGuard.ORDERED_NUMBER.get(props).toString().plus(".\u00A0")

                    j_2(configuration.theme, orderedPrefix)

                }
            }
            7 -> {
                return g_2(1)
            }
            8 -> {
                return jd.a(configuration.theme, 1)
            }
            9 -> {
                return f_2()
            }
            10 -> {
                return SolidBackgroundSpan(configuration.theme)
            }

            11 -> {

                // The tracked activity is preferred for theme-dependent drawables. The app context
                // is used when no activity is tracked.
                val parentActivity = ActivityTracker.currentActivity?.get() as Activity?
                val contextExt = parentActivity ?: AppContextProvider.getContext()
                // This throws if the drawable cannot be loaded.
                val icon = AppCompatResources.getDrawable(contextExt, R.drawable.outline_copy_all_24)!!
                // Missing content gives an empty string to copy.
                return CopySpan(props.values.get(AdUtils.CONTENT) as String? ?: "", icon)
            }

            12 -> {
                val parentActivity = ActivityTracker.currentActivity?.get() as Activity?
                val contextExt = parentActivity ?: AppContextProvider.getContext()
                val icon = AppCompatResources.getDrawable(contextExt, R.drawable.outline_content_copy_24)!!
                return CopySpan(props.values.get(AdUtils.CONTENT) as String? ?: "", icon)
            }

            13 -> {
                // This reads the destination from LinkProps, not the ClickGuard key used by kind
                // 5.
                return LinkSpan(configuration.theme, LinkProps.DESTINATION.get(props) as String, configuration.linkResolver)
            }
            14 -> {
                return RoundedBackgroundSpan(configuration.theme, 0)
            }

            else -> {

                return RoundedBackgroundSpan(configuration.theme, 1)

            }
        }
    }
}
