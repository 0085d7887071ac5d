/*
 * A Runnable that holds two untyped objects, c and d, plus an int b, and uses the selector a_4 to
 * decide how to cast them and what to call when run. Selectors 0 to 8 each pick one branch, and
 * any other value takes the final branch, which enlarges a view's touch area. Nothing is checked
 * before casting, so an object of the wrong type for its selector fails with a ClassCastException
 * only when run() executes, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.profileinstaller

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.applovin.exoplayer2.d.g_2
import com.applovin.exoplayer2.l.p_2
import com.applovin.impl.sdk.utils.m_2
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinPostbackListener
import com.drake.brv.BindingAdapter
import com.lanbelor.ads.utils.AdSdkInitializer
import app.init.MultiInitCallback
import mivatia.ai.ui.chat.ChatDetailActivity
import java.util.concurrent.CopyOnWriteArraySet
import mivatia.ai.R

/**
 * In every branch c and d are the objects acted on and b is the integer argument (a position,
 * count, margin or code); a_4 only chooses the branch.
 */
class a(
    @JvmField val c: Any?,
    @JvmField val b: Int,
    @JvmField val d: Any?,
    @JvmField val a_4: Int,
) : Runnable {
    override fun run() {
        when (a_4) {
            0 -> {
                val writer = c as DeviceProfileWriter
                writer.mDiagnostics.onResultReceived(b, d)
            }
            1 -> {
                // Cases 1 to 5 only cast the two objects and hand them with b to a static helper;
                // where b goes differs per helper: last here and in cases 2 to 4, second in case
                // 5.
                val dispatcher = c as g_2.a
                val listener = d as g_2
                g_2.a.b(dispatcher, listener, b)
            }
            2 -> {
                val listeners = c as CopyOnWriteArraySet<p_2.a>
                val action = d as p_2.a
                p_2.b(listeners, b, action)
            }
            3 -> {
                val listener = c as AppLovinPostbackListener
                val url = d as String
                m_2.A(listener, url, b)
            }
            4 -> {
                val listener = c as AppLovinAdRewardListener
                val ad = d as AppLovinAd
                m_2.s(listener, ad, b)
            }
            5 -> {
                val placer = c as MaxAdPlacer
                val entries = d as Collection<*>
                MaxAdPlacer.c(placer, b, entries)
            }
            6 -> {
                val helper = c as AdSdkInitializer
                val callback = d as MultiInitCallback
                // Here b is passed first, ahead of the callback.
                helper.initAdPlatforms(b, callback)
            }
            7 -> {
                val textView = c as AppCompatTextView
                val activity = d as ChatDetailActivity
                val unreadCount = b
                // Nothing is updated while visibility equals 8; any other visibility value gets
                // the new text and styling.
                if (textView.visibility != 8) {
                    textView.text = unreadCount.toString()
                    // Uniform auto-size from 10 to 13 in steps of 1, with 2 passed as the unit
                    // argument.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 10, 13, 1, 2)
                    // A count of 0 gets profile_tag_current_bg with color_ff7e76; any other count,
                    // e.g. 3 shown as "3", gets profile_tag_bg with color_4abaf9.
                    if (unreadCount == 0) {
                        textView.setBackgroundResource(R.drawable.profile_tag_current_bg)
                        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_ff7e76))
                    } else {
                        textView.setBackgroundResource(R.drawable.profile_tag_bg)
                        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_4abaf9))
                    }
                }
            }
            8 -> {
                val adapter = c as BindingAdapter
                val list = d as RecyclerView
                // The item at b is rebound first, and then the list scrolls to that same position.
                adapter.notifyItemChanged(b)
                list.scrollToPosition(b)
            }
            else -> {
                // Reached for every selector outside 0 to 8, negatives included, so an unexpected
                // a_4 is treated as a pair of views.
                val parent = c as View
                val child = d as View
                val rect = Rect()
                parent.getHitRect(rect)
                // The parent's hit rectangle grows by b on all four sides; e.g. (left 0, top 0,
                // right 100, bottom 40) with b = 10 becomes (-10, -10, 110, 50).
                rect.top -= b
                rect.left -= b
                rect.bottom += b
                rect.right += b
                // Installed on child, this delegate sends touches that fall inside the grown
                // rectangle on to parent.
                val delegate = TouchDelegate(rect, parent)
                child.touchDelegate = delegate
            }
        }
    }

    /**
     * Parameter names do not follow the fields: the fourth argument becomes the selector a_4, and
     * the third becomes the integer b.
     */
    constructor(target: Any?, value: Any?, valueType: Int, targetType: Int) : this(
        a_4 = targetType,
        c = target,
        d = value,
        b = valueType,
    )
}
