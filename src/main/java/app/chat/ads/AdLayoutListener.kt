/*
 * Moves a loaded native ad view into a list item's container, but only while the container's
 * binding-position tag still equals viewTag, so an ad that arrives after the row was rebound is
 * dropped. When the ad view is already laid out, its title gets a leading margin equal to the icon
 * width plus e_2.s(4). The view is then detached from any other parent and added as the
 * container's only child. clearAdCache records the ad in AdLogger, removes the cached entry for
 * key 27640 and asks for the default ad to be preloaded again.
 */
package app.chat.ads

import app.ads.error.AdError2 as AdError
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.context.NavigationEventHelper
import com.bumptech.glide.e_2
import nativead.AdListener
import nativead.NativeAd
import mivatia.ai.R
import mivatia.ai.ui.views.fade.ChatRecyclerView

class AdLayoutListener(var viewTag: Long, container: FrameLayout?, recyclerView: ChatRecyclerView?): AdListener {

    var container: ViewGroup? = container
    var recyclerView: RecyclerView? = recyclerView

    override fun bindAd(nativeAd: NativeAd?) {
        val container = this.container ?: return
        val csTag = container.getTag(R.id.tag_binding_position) as? Long
        if (csTag == null || viewTag != csTag) return

        val adView = nativeAd!!.getAdView()

        if (adView != null && !adView.isAttachedToWindow) {
            if (adView.isLaidOut && !adView.isLayoutRequested) { // Native ad rendered
                val titleView = adView.findViewById<TextView>(R.id.native_ad_title)
                if (titleView != null) {
                    // Indent the title so it starts after the ad icon
                    val iconView = adView.findViewById<View>(R.id.cl_message_item_native_ad_icon)
                    val iconWidth = iconView.measuredWidth
                    val iconDp = e_2.s(4)
                    // Example: if the icon measures 120 px and e_2.s(4) returns 8, the first title
                    // line is indented 128 px, and because the rest margin is 0, later lines are
                    // not indented.
                    val leftMargin = iconWidth + iconDp

                    val text = titleView.text.toString()
                    val spannable = SpannableString(text)
                    spannable.setSpan(
                        LeadingMarginSpan.Standard(leftMargin, 0),
                        0,
                        text.length,
                        0
                    )
                    titleView.text = spannable
                }
            } else { // Wait for Native ad rendered
                adView.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                }
            }

            val oldParent = adView.parent
            if (oldParent is ViewGroup && oldParent !== container) {
                // This clears every child of the old parent, not just the ad view; Android refuses
                // to add a view that still has a parent to another ViewGroup.
                oldParent.removeAllViews()
            }
            container.removeAllViewsInLayout()
            container.addView(adView)

            container.post {
            }
        }
    }

    override fun onAdImpression(nativeAd: NativeAd?) {}

    override fun onAdClicked(nativeAd: NativeAd?) {}

    override fun onAdClosed(adError: AdError?) {}

    override fun onAdError(error: String?) {}

    override fun clearAdCache(nativeAd: NativeAd?) {
        val ad = nativeAd

        AdLogger.currentAd = ad
        val navigationEventHelper = NavigationEventHelper.getInstance()
        navigationEventHelper.adCache.remove("27640")
        navigationEventHelper.preloadDefaultAd()
    }
}
