/*
 * Packs many unrelated deferred tasks into one Runnable type: the constructor stores an integer
 * selector, a receiver and an argument, and run() casts both of the other two values to the types
 * that selector expects before doing the work. The branches cover thread setup, resolving futures
 * and task sources, semaphore-limited execution, a forced transport upload guarded by a latch,
 * performance prefs and trace logging, storage listener removal, ad-bidding result handling and
 * several UI updates. Instances share no state; each carries only its three constructor values. A
 * receiver or argument of the wrong type for the selected action fails with a cast exception when
 * run() executes, not when the instance is built.
 */
package app.async

import android.content.Context
import android.content.Intent
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.drake.brv.BindingAdapter
import com.google.android.datatransport.Priority
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.p_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.sessions.i0_2
import com.google.firebase.storage.m_2
import com.google.firebase.storage.r_2
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import app.concurrent.FutureHolder
import androidx.concurrent.futures.ResolvableFuture
import app.transport.TransportSender
import app.runtime.DefaultTransport
import app.runtime.RuntimeHolder
import app.intent.IntentDispatcher
import app.perf.PerfPrefs
import com.google.firebase.perf.v1.TraceMetric as TraceRecord
import com.google.firebase.perf.v1.TraceMetric.Builder as TraceRecordBuilder
import perftransport.MetricDispatcher
import perftransport.PendingMetric
import app.lifecycle.ListenerRegistry
import ad.bidding.BiddingAnalytics
import ad.bidding.FacebookBidController
import ad.fbbid.BidResponse
import event.AdEvent
import app.listener.AdEventTarget
import ads.chain.AdListenerRouter
import app.listener.BidValueListener
import com.lanbelor.ads.utils.topValueChecker
import markdown.RoundedQuoteSpan
import app.discover.ui.IndicatorDrawable as DiscoverTab
import app.chat.message.AnsModel as ConvMessageModel
import app.ui.ViewUtils
import mivatia.ai.arch.db.entity.ConvEntity
import mivatia.ai.databinding.DialogDrawConfigBinding
import mivatia.ai.databinding.MergeCharInfoBinding
import mivatia.ai.databinding.ViewPhotoPreviewBinding
import mivatia.ai.ui.chat.ChatDetailNewActivity
import mivatia.ai.ui.chat.draw.DrawConfigDialog
import mivatia.ai.ui.chat.input.VoiceRecognizeDialog
import mivatia.ai.ui.discover.DiscoverFragment
import mivatia.ai.ui.home.MateHomeFragment
import mivatia.ai.ui.views.gallery.preview.PhotoPreviewPopup
import mivatia.ai.ui.views.gallery.preview.ShowAnimationListener

/**
 * Runs one of several deferred actions, selected by [action], on the given receiver and argument.
 */
internal class ActionRunnable(
    private val action: Int,
    private val receiver: Any?,
    private val arg: Any?) : Runnable {

    /**
     * Each branch runs synchronously on the calling thread. Any selector above 27, or any negative
     * one, falls to the else branch, which is the photo preview animation.
     */
    override fun run() {
        when (action) {
            0 -> {
                val settings = receiver as ThreadSettings
                val runnable = arg as Runnable
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable starts, so the runnable executes under both. A null policy
                // leaves the thread's existing StrictMode policy in place.
                android.os.Process.setThreadPriority(settings.priority)
                val threadPolicy = settings.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            1 -> {
                val callable = receiver as Callable<*>
                val holder = arg as FutureHolder<*>
                // The callable's outcome is routed into the holder's future. A returned value
                // resolves it, and any Exception completes it exceptionally instead of propagating
                // to the executor. Throwables that are not Exception subclasses are not caught.
                try {
                    val result = callable.call()
                    (holder.future as ResolvableFuture<Any?>).set(result)
                } catch (e: Exception) {
                    (holder.future as ResolvableFuture<Any?>).setException(e)
                }
            }
            2 -> {
                val limiter = receiver as ConcurrencyLimiter
                val runnable = arg as Runnable
                val semaphore = limiter.semaphore
                // Release and scheduling sit in finally so the permit is returned even when the
                // runnable throws. Without it, each failing task would leave one fewer permit
                // available. The permit is released before scheduleNext runs, so the next task can
                // acquire it.
                try {
                    runnable.run()
                } finally {
                    semaphore.release()
                    limiter.scheduleNext()
                }
            }
            3 -> {
                val sender = receiver as TransportSender
                val latch = arg as CountDownLatch
                try {
                    // Only a DefaultTransport is uploaded. Its context is copied with HIGHEST
                    // priority and handed to the runtime uploader. Any other transport type only
                    // produces a warning.
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    if (transport is DefaultTransport) {
                        val transportContext = transport.transportContext.withPriority(priority)
                        RuntimeHolder.getInstance().uploader.upload(transportContext, 1)
                    } else {
                        val tag = com.facebook.share.internal.d.f0("ForcedSender")
                        // 5 is the value of Log.WARN, matching the Log.w call, so the message
                        // string is formatted only when warnings are enabled for this tag.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: Exception) {
                    // Send failures are ignored; the latch is released either way.
                }
                latch.countDown()
            }
            4 -> IntentDispatcher.dispatch(arg as Intent)
            5 -> {
                val messaging = receiver as FirebaseMessaging
                val source = arg as TaskCompletionSource<Any?>
                // The result of messaging.a() resolves the task source, and an Exception thrown by
                // it fails the task instead. Either way, callers waiting on the task's Task see it
                // complete.
                try {
                    source.setResult(messaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // Uses the same pattern as the previous branch, with the value taken from
            // provider.a().
            6 -> {
                val provider = receiver as p_2
                val source = arg as TaskCompletionSource<Any?>
                try {
                    source.setResult(provider.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            7 -> {
                val perfPrefs = receiver as PerfPrefs
                // The preferences are opened lazily and at most once: an existing prefs value is
                // kept, and a null context leaves prefs null. Mode 0 is Context.MODE_PRIVATE.
                val context = arg as Context?
                if (perfPrefs.prefs == null && context != null) {
                    perfPrefs.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            8 -> {
                val trace = receiver as AppStartTrace
                val builder = arg as TraceRecordBuilder
                // The builder is finalized only when this runnable executes, so fields set on it
                // before that point are part of the logged record.
                val record = builder.build() as TraceRecord
                val state = ApplicationProcessState.FOREGROUND_BACKGROUND
                trace.b.c(record, state)
            }
            9 -> {
                val dispatcher = receiver as MetricDispatcher
                val pending = arg as PendingMetric
                dispatcher.dispatch(pending.metric, pending.processState)
            }
            10 -> {
                val listenerManager = receiver as r_2
                val listener = arg
                Preconditions.checkNotNull(listener)
                // The listener is removed from the map, the queue and the global registry under
                // one lock, so code synchronizing on the same object never sees it in only some of
                // them. checkNotNull throws before the lock is taken when the listener is null.
                synchronized((listenerManager.e as m_2).a) {
                    (listenerManager.d as HashMap<Any?, Any?>).remove(listener)
                    (listenerManager.c as Queue<Any?>).remove(listener)
                    ListenerRegistry.instance.remove(listener)
                }
            }
            11 -> (receiver as FacebookBidController).notifyBidFailure(arg as String)
            12 -> {
                val bidResponse = receiver as BidResponse?
                val controller = arg as FacebookBidController
                // A null response and a response missing either bidId or payload both end as bid
                // failures, each with its own message. Only a complete response is stored on the
                // controller and evaluated.
                if (bidResponse == null) {
                    controller.notifyBidFailure("facebook bidResponse is null.")
                } else if (!TextUtils.isEmpty(bidResponse.bidId) && !TextUtils.isEmpty(bidResponse.payload)) {
                    controller.bidResult = bidResponse
                    controller.bidPrice = bidResponse.price / 100
                    controller.lossResult = bidResponse
                    if (BiddingAnalytics.shouldReportBid(controller)) {
                        val placementType = controller.adTypeId
                        // When i0_2.i returns null for this placement type, the bid is logged as
                        // the first one. Its price is stored in preferences under the first-bid
                        // key built from the placement type, but only if that price is positive.
                        // In every other case a normalization analytics event is sent instead.
                        if (i0_2.i(placementType) == null) {
                            com.lanbelor.ads.utils.g_2.a("BiddingAnalysis -> onBidValueGet: isFirstBid = _first_bid_info_"
                                    + placementType + ",ecpm = " + BiddingAnalytics.getBidPrice(controller), null)
                            if (BiddingAnalytics.getBidPrice(controller) > 0.0) {
                                val editor = i0_2.j().edit()
                                editor.putString(android.support.v4.media.a.d("_first_bid_info_", placementType),
                                        BiddingAnalytics.getBidPrice(controller).toString()).apply()
                            }
                        } else {
                            BiddingAnalytics.sendBiddingEvent("lib_ad_fb_bid_value_normalization", "onBidValueGet", controller)
                        }
                    }
                    // A bid over the configured top value is reported as a failure, and the value
                    // listeners are not notified.
                    if (controller.adConfig.topValueChecker.isOverTopValue(controller)) {
                        com.lanbelor.ads.utils.g_2.a("TopValue -> Result <- Fb-bidding is over value,it will not load resources anyway",
                                null)
                        controller.notifyBidFailure("is over top value")
                    } else {
                        // Listeners hear the bid value before the intercept check, so they are
                        // told even when handleBidResponse is skipped below.
                        for (listener in controller.bidValueListeners as ArrayList<BidValueListener>) {
                            listener.onBidValue(controller)
                        }
                        val intercept = controller.isBiddingSupported()
                        val unitId = controller.adUnitId
                        val appId = controller.appId
                        // When isBiddingSupported returns true, the response is only logged and
                        // handleBidResponse is not called here.
                        if (!intercept) {
                            i0_2.g("FBBiddingAdapter " + appId + "," + unitId + " \u4e0d\u62e6\u622a")
                            controller.handleBidResponse(bidResponse)
                        } else {
                            i0_2.g("FBBiddingAdapter " + appId + "," + unitId + " \u62e6\u622a")
                        }
                    }
                } else {
                    controller.notifyBidFailure("facebook bid is invalid.")
                }
            }
            13 -> ((receiver as AdListenerRouter).target as AdEventTarget).onEvent(arg as AdEvent)
            14 -> UnityAdsSDK.a(receiver as IUnityAdsTokenListener, arg as String)
            15 -> BiddingBaseManager.b(receiver as BiddingBaseManager, arg as String)
            16 -> BiddingBaseManager.c(receiver as BiddingBaseManager, arg as BiddingSignals)
            17 -> ShowOperationState.a(receiver as ShowOperationState, arg as UnityAds.UnityAdsShowCompletionState)
            18 -> ShowOperationState.b(receiver as ShowOperationState, arg as String)
            19 -> Store.a(receiver as Int?, arg as String)
            20 -> (receiver as ChatDetailNewActivity).showVoiceRecognize(arg as VoiceRecognizeDialog.InitState)
            21 -> {
                val dialog = receiver as DrawConfigDialog
                val text = arg as String
                val edit = (dialog.binding as DialogDrawConfigBinding).ed
                edit.setText(text)
                // Placing the selection at text.length puts the cursor at the end of the inserted
                // text rather than at its start.
                edit.setSelection(text.length)
            }
            22 -> (receiver as RecyclerView).scrollToPosition((arg as RoundedQuoteSpan).radius)
            23 -> DiscoverFragment.applyTabIndicator(receiver as TabLayout, arg as DiscoverTab)
            24 -> {
                val binding = receiver as MergeCharInfoBinding
                val views = arg as List<TextView>
                val container = binding.tagContainer
                // removeAllViewsInLayout clears the children without requesting a layout pass, so
                // the single requestLayout after every tag view is re-added lays out the whole
                // swap once. Each view must have no other parent, or addView throws.
                container.removeAllViewsInLayout()
                for (view in views) {
                    container.addView(view)
                }
                container.requestLayout()
            }
            25 -> (arg as BindingAdapter).a(0, ConvMessageModel(receiver as ConvEntity, -1), true)
            26 -> (receiver as MateHomeFragment).showVoiceRecognize(arg as VoiceRecognizeDialog.InitState)
            27 -> (receiver as BindingAdapter).notifyItemChanged((arg as List<*>).size)
            else -> {
                val popup = receiver as PhotoPreviewPopup
                val binding = arg as ViewPhotoPreviewBinding
                // The delayed transition must begin before the property changes below. That way
                // the 240 ms set of bounds, transform and image-matrix transitions animates from
                // the current state to the reset, centered, container-sized photo.
                // ShowAnimationListener receives the transition callbacks. A null photoView makes
                // the parent cast throw, so this branch requires the view to exist.
                TransitionManager.beginDelayedTransition(popup.photoView?.parent as ViewGroup,
                        TransitionSet().setDuration(240L).addTransition(ChangeBounds())
                                .addTransition(ChangeTransform()).addTransition(ChangeImageTransform())
                                .setInterpolator(FastOutSlowInInterpolator())
                                .addListener(ShowAnimationListener(popup)))
                popup.photoView?.translationY = 0.0f
                popup.photoView?.translationX = 0.0f
                popup.photoView?.scaleType = ImageView.ScaleType.FIT_CENTER
                // The photo takes the container's current width and height, so the container has
                // to be laid out already for the target size to be nonzero.
                ViewUtils.setSize(popup.photoView, binding.photoContainer.width, binding.photoContainer.height)
                popup.animateBackground(popup.backgroundColor, false)
            }
        }
    }

}
