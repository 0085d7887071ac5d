/*
 * Wraps an ad's content view in a FrameLayout that forces fixed heights for some ad types and
 * reports how long the ad was visible. On attach, it observes the process lifecycle and creates an
 * AdViewHolder, which gets a ViewListener and a scheduled visibility check. This class only resets
 * visibleStartTime and reads it together with visibleDuration to work out durations. Going to the
 * background sends a non-final report, but only when the duration has grown past the last reported
 * value. Detaching sends a final report and destroys the tracker.
 */
package com.lanbelor.ads.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import adcore.AdControllerRegistry as BaseAd
import event.AdEvent
import banner.AdBase as AdInfo
import adlogging.AdLogger
import app.ads.platform.AbstractAdPlatform
import com.renrafen.lib.tools.ToolUtils
import com.lanbelor.ads.AmberAdSdk
import listeners.ViewListener
import scheduling.VisibilityChecker
import viewtracker.AdViewHolder

@SuppressLint("ViewConstructor")
internal class AdViewWrapper : FrameLayout, LifecycleObserver {
    /**
     * Created on the first attach, then destroyed and set to null on detach, so a later attach
     * builds a new one.
     */
    var tracker: AdViewHolder? = null

    var visibleStartTime: Long = 0

    var visibleDuration: Long = 0

    /**
     * Holds the largest duration already sent from the background. For example, if a stop reports
     * 3000 ms and a second stop still sees 3000 ms, the second report is skipped.
     */
    var reportedDuration: Long = 0

    /**
     * Set to true on detach and never reset in this class, so background reports stop after the
     * first detach.
     */
    @JvmField
    var detached = false

    val contentView: View?

    val adData: AdEvent

    constructor(context: Context, view: View?, ad: BaseAd) : super(context, null, 0) {
        contentView = view
        this.adData = ad
        id = 1001
        // The child's own layout params are reused for the wrapper. Without them, both share new
        // params: width MATCH_PARENT, height MATCH_PARENT for AdInfo ads and WRAP_CONTENT
        // otherwise, centred.
        view?.let { child ->
            val p = child.layoutParams
            if (p != null) {
                layoutParams = p
            } else {
                val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , if (ad is AdInfo) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.CENTER
                child.layoutParams = lp
                layoutParams = lp
            }
            addView(child)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackground() {
        if (!detached) {
            if (visibleStartTime != 0L) {
                // Keeps the larger of the stored value and the time since visible start. For
                // example, a stored 2000 ms with a start 1500 ms ago stays at 2000 ms.
                visibleDuration = Math.max(visibleDuration, (SystemClock.elapsedRealtime() - visibleStartTime))
            }
            if (visibleDuration > 0 && visibleDuration > reportedDuration) {
                reportedDuration = visibleDuration
                AdLogger.instance.report(adData, visibleDuration, false)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on each attach and removed on each detach, so ON_STOP reaches this view only while
        // it is attached.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        visibleStartTime = 0

        if (tracker == null) {
            val holder = AdViewHolder(context, 8)
            tracker = holder
            val listener = ViewListener(this)
            // Bind the listener to this view and start checking its visibility
            if ((holder.listeners as MutableMap<Any?, Any?>)[this] !== listener) {
                holder.untrack(this)
                (holder.listeners as MutableMap<Any?, Any?>)[this] = listener
                (holder.checker as VisibilityChecker).schedule(this, 50)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        detached = true
        tracker ?.let {
            it.destroy()
        }
        tracker = null

        //保存浏览时长
        if (visibleStartTime != 0L) {
            visibleDuration = Math.max(visibleDuration, (SystemClock.elapsedRealtime() - visibleStartTime))
        }
        // The final report is sent with true, and the duration is then zeroed.
        if (visibleDuration > 0) {
            AdLogger.instance.report(adData, visibleDuration, true)
            visibleDuration = 0
        }
    }

    /**
     * Type 1001 takes an exact height from the 50002 platform's extras, or 0 if the creator or key
     * is missing; other platforms get 52dp. Type 1003 gets 252dp. Other types keep the given
     * height, and the width is never changed.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var h = heightMeasureSpec
        val type: Int
        if (adData is AdInfo) {
            type = (adData as AdInfo).adType
        } else {
            type = 0
        }
        when (type) {
            1001 -> {
                val adHeight: Int
                if ((adData as AdInfo).platformId == 50002) {
                    val creator = AmberAdSdk.getInstance().adPlatformCreators.get(50002) as AbstractAdPlatform?
                    adHeight = if (creator != null) creator.getExtras().getInt("key_admob_adaptive_ad_size_height", 0) else 0
                } else {
                    adHeight = ToolUtils.dp2px(context, 52f)
                }
                h = MeasureSpec.makeMeasureSpec(adHeight, MeasureSpec.EXACTLY)
            }
            1003 -> {
                h = MeasureSpec.makeMeasureSpec(ToolUtils.dp2px(context, 252f), MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, h)
    }

    /**
     * The flags are accepted but unused.
     */
    constructor(context: Context, view: View?, ad: BaseAd, flags: Int) : this(context, view, ad)
}
