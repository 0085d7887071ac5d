/*
 * Packs an integer kind, a target and a payload into one Runnable so that many unrelated deferred
 * actions can be queued or posted as the same type. run() switches on kind, casts target and
 * payload to the types that branch expects, and acts on them; a kind paired with the wrong objects
 * fails with a ClassCastException. Cases 11, 14 and 23 share the most state: case 11 unlinks a
 * locked list node, case 14 writes Room tables inside transactions, and case 23 rewrites payload
 * as it drains a LimitedExecutor. buildAndPost is only reached through kind 19, which catches and
 * logs its failures.
 */
package app.tasks

import auth.AuthTokenState as AccountManager
import activitylisten.ActivityListener
import activitywatch.ActivityWatcher
import app.ads.config.AdConfigProvider as AdAnalytics
import event.AdEvent as Ad
import app.ads.error.AdError2 as AdFailure
import app.ads.waterfall.TimeoutLoadListener as AdLoadController
import app.ads.logging.AdEventLogger as AdEventTracker
import app.ads.logging.AdCommonParams as TrackingParams
import android.app.Activity
import android.content.ComponentName
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import com.google.firebase.FirebaseApp
import com.lanbelor.ads.avazusdk.nativeads.NativeAdLoader as AdLoadTask
import com.renrafen.glie.transform.`CropTransformation$CropType`
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.measurement.internal.zzbf
import com.google.android.gms.measurement.internal.zzgq
import com.google.android.gms.measurement.internal.zziv
import com.google.android.gms.measurement.internal.zzkp
import com.google.android.gms.measurement.internal.zzkx
import com.google.android.gms.measurement.internal.zzlw
import com.google.android.gms.measurement.internal.zzmc
import com.google.android.gms.measurement.internal.zzmu
import com.google.android.gms.measurement.internal.zzmw
import com.google.android.gms.measurement.internal.zznc
import com.google.android.gms.measurement.internal.MeasurementStore
import com.google.android.gms.measurement.internal.PrimaryUploadComponent
import com.google.android.gms.measurement.internal.SecondaryUploadComponent
import com.google.android.gms.measurement.internal.UploadHelper
import com.google.firebase.auth.FirebaseAuth
import com.lanbelor.ads.avazusdk.base.AdError
import com.lanbelor.ads.avazusdk.interstitial.InterstitialAd
import com.lanbelor.ads.config.limit.AdLimitManager as LimitManager
import com.lanbelor.ads.utils.AdLog as LogUtils
import app.glide.CropTransformation as CropTransform
import kotlinx.coroutines.CoroutineDispatcher
import dispatch.Descriptions
import kotlinx.coroutines.CancellableContinuation
import errors.ErrorHandling
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import jobs.PendingJob
import latex.LatexDrawableSource
import latex.LatexPlugin
import limited.LimitedExecutor
import adrecord.LimitPlatformEntity as LimitRecord
import kotlinx.coroutines.MainCoroutineDispatcher
import badge.BadgeDrawable as MathDrawable
import badge.BadgeParams as MathDrawableBuilder
import io.noties.markwon.image.AsyncDrawable
import render.CallRelay
import android.graphics.drawable.Drawable.Callback
import requests.PendingRequest
import results.PendingResult
import shared.SharedCallback
import tokens.TokenConsumer
import trigger.TriggerCallback
import util.TaskUtils
import transition.ListNode as ChainedRunnable
import viewtracking.ImpressionListener
import viewtracking.TrackedView
import visibility.VisibilityTracker
import mivatia.ai.databinding.DialogReviewDislikeBinding
import mivatia.ai.ui.role.create.helper.PhotoModel as AvatarImageLoader
import mivatia.ai.ui.role.create.step.CreateAvatarConfirmStep
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog
import work.WorkRunner
import workmodel.WorkItem
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.locks.Lock
import kotlin.coroutines.EmptyCoroutineContext

class DispatchTask : Runnable {

    /**
     * Selects the branch of run(), and in toString() only value 4 changes the output; any value
     * not matched in run() falls to the final else branch.
     */
    val kind: Int
    /**
     * Mutable only because kind 23 replaces it with each next task, so the instance can be
     * dispatched again holding the task still to run.
     */
    var payload: Any?
    val target: Any?

    constructor(kind: Int, targetArg: Any?, payloadArg: Any?) {
        this.kind = kind
        payload = payloadArg
        target = targetArg
    }

    constructor(payloadArg: Any?, targetArg: Any?, kind: Int) {
        this.kind = kind
        payload = payloadArg
        target = targetArg
    }

    /**
     * Fixes kind 9, so run() treats this as a load timeout for the given controller and ad.
     */
    constructor(controller: AdLoadController?, ad: Ad) {
        kind = 9
        target = controller
        payload = ad
    }

    /**
     * Fixes kind 2, so run() appends the runnable to the zznc payload's p list.
     */
    constructor(service: zznc?, runnable: Runnable?) {
        kind = 2
        payload = service
        target = runnable
    }

    /**
     * Fixes kind 10 and creates an empty list that run() reuses on each pass to collect views to
     * remove.
     */
    constructor(tracker: VisibilityTracker?) {
        kind = 10
        target = tracker
        payload = ArrayList<View>()
    }

    /**
     * Builds the math drawable for block or inline latex and posts it to the plugin handler;
     * payload is cast to both LatexDrawableSource and AsyncDrawable, so it must implement
     * both.
     */
    fun buildAndPost() {
        // Choosing the block or inline theme values depends on this flag; every other step is the
        // same in both branches.
        val source = payload as LatexDrawableSource
        val isBlock = source.isBlock
        val c = target
        val latex = source.destination
        val drawable: MathDrawable
        if (isBlock) {
            val plugin = c as LatexPlugin
            val theme = plugin.config.theme
            // Each block setting falls back to the shared theme value when its block-specific
            // value is null.
            val background = theme.blockBackgroundProvider ?: theme.backgroundProvider
            val padding = theme.blockPadding ?: theme.padding
            var color = theme.blockTextColor
            // A color of 0 counts as unset, so the shared text color is used; if that is also 0,
            // no color is put on the builder.
            if (color == 0) {
                color = theme.textColor
            }
            val defaultAlign = MathDrawable.ALIGN_LEFT
            val builder = MathDrawableBuilder(latex)
            val blockTextSize = theme.blockTextSize
            // Written as a negated comparison so that 0, negative values and NaN all fall back;
            // for example, a blockTextSize of 0f uses theme.textSize, while 18f is used as given.
            builder.size = if (!(blockTextSize > 0.0f)) theme.textSize else blockTextSize
            // Only the block branch sets alignment; inline drawables keep the builder's default.
            builder.align = theme.blockAlign
            if (background != null) {
                val colorDrawable = when ((background as SharedCallback).kind) {
                    25 -> ColorDrawable(0)
                    else -> ColorDrawable(0)
                }
                builder.background = colorDrawable
            }
            if (padding != null) {
                // The padding values are passed in the order c, b, e, d, which differs from their
                // alphabetical order.
                builder.insets = com.google.android.material.internal.b0_2(
                    padding.c, padding.b, padding.e, padding.d, 2
                )
            }
            if (color != 0) {
                builder.color = color
            }
            // The drawable is built once here and handed to the posted callback below.
            drawable = MathDrawable(builder)
        } else {
            val plugin = c as LatexPlugin
            val theme = plugin.config.theme
            // Each inline setting falls back to the shared theme value when its inline-specific
            // value is null.
            val background = theme.inlineBackgroundProvider ?: theme.backgroundProvider
            val padding = theme.inlinePadding ?: theme.padding
            var color = theme.inlineTextColor
            if (color == 0) {
                color = theme.textColor
            }
            val defaultAlign = MathDrawable.ALIGN_LEFT
            val builder = MathDrawableBuilder(latex)
            val inlineTextSize = theme.inlineTextSize
            // As in the block branch, 0, negative values and NaN fall back to the shared text
            // size.
            builder.size = if (!(inlineTextSize > 0.0f)) theme.textSize else inlineTextSize
            if (background != null) {
                val colorDrawable = when ((background as SharedCallback).kind) {
                    25 -> ColorDrawable(0)
                    else -> ColorDrawable(0)
                }
                builder.background = colorDrawable
            }
            if (padding != null) {
                builder.insets = com.google.android.material.internal.b0_2(
                    padding.c, padding.b, padding.e, padding.d, 2
                )
            }
            if (color != 0) {
                builder.color = color
            }
            drawable = MathDrawable(builder)
        }
        val plugin = c as LatexPlugin
        // The same payload object is read here as an AsyncDrawable, so it has to implement both
        // types.
        val request = payload as AsyncDrawable
        // The request is passed as the Handler token, so callbacks posted for one drawable can
        // later be removed by that drawable; a time of uptimeMillis() runs the callback as soon as
        // the queue reaches it.
        plugin.handler.postAtTime(
            com.android.billingclient.api.t0_2(plugin, request, drawable, 23),
            request,
            SystemClock.uptimeMillis()
        )
    }

    override fun toString(): String {
        return kind.let {
            when (it) {
                4 -> {
                    // For kind 4, a node holding the TriggerCallback target is appended at the
                    // builder's tail, so the callback shows up in the description.
                    val a = Descriptions.builderFor(this)
                    val c = target as TriggerCallback
                    val b2 = com.google.common.reflect.l0_2()
                    a.tail.d_3 = b2
                    a.tail = b2
                    b2.c = c
                    a.toString()
                }
                else -> super.toString()
            }
        }
    }

    override fun run() {
        when (kind) {
            // Kind 0 returns early and logs when target's d is null; otherwise it sends either
            // nulls and 0 or the three fields of the zzkp payload, together with the package name.
            0 -> {
                val c = target as zzkx
                val d1 = c.d
                if (d1 == null) {
                    c.zzj().f.b("Failed to send current screen to service")
                    return
                }
                try {
                    val b3 = payload as zzkp?
                    if (b3 == null) {
                        d1.c(null, null, c.zza().packageName, 0L)
                    } else {
                        d1.c(b3.a, b3.b, c.zza().packageName, b3.c)
                    }
                    // Reached only when the send did not throw; a RemoteException skips this call
                    // and is logged instead.
                    c.M()
                } catch (e: RemoteException) {
                    c.zzj().f.c("Failed to send current screen to the service", e)
                }
            }
            1 -> {
                // Kind 1 acts only while c.d is set and then clears it, so a second run for the
                // same disconnect finds null and does nothing.
                val c = (target as zzlw).c
                val b3 = payload as ComponentName
                c.q()
                if (c.d != null) {
                    c.d = null
                    c.zzj().n.c("Disconnected from device MeasurementService", b3)
                    c.q()
                    c.F()
                }
            }
            // Kind 2 appends the target runnable to the zznc payload's list between the U() and
            // W() calls, creating the list on first use.
            2 -> {
                (payload as zznc).U()
                val b3 = payload as zznc
                val c = target as Runnable
                b3.zzl().q()
                if (b3.p == null) {
                    b3.p = arrayListOf<Runnable>()
                }
                b3.p.add(c)
                (payload as zznc).W()
            }
            3 -> {
                // Kind 3 builds each component in a fixed order, calling v() on each before
                // storing it on c, then prepares the database.
                val c = target as zznc
                c.zzl().q()
                c.k = zzgq(c)
                val g = MeasurementStore(c)
                g.v()
                c.c = g
                val zzag1 = c.K()
                val zzgt1 = c.a_4
                Preconditions.checkNotNull(zzgt1)
                zzag1.d = zzgt1
                val zzmc = zzmc(c)
                zzmc.v()
                c.i = zzmc
                val q = PrimaryUploadComponent(c)
                q.v()
                c.f = q
                val t = SecondaryUploadComponent(c)
                t.v()
                c.h = t
                val zzmw = zzmw(c)
                zzmw.v()
                c.e = zzmw
                c.d = UploadHelper(c)
                // The counters r and s are only compared and logged here; a mismatch does not stop
                // the remaining setup.
                if (c.r != c.s) {
                    c.zzj().f.d(
                        "Not all upload components initialized", c.r, c.s
                    )
                }
                c.m = true
                c.zzl().q()
                val c1 = c.c
                zznc.t(c1)
                c1.prepareDatabase()
                val c2 = c.c
                zznc.t(c2)
                c2.q()
                c2.u()
                if (c2.isDatabaseAvailable()) {
                    val g0 = zzbf.g0
                    // A zero value turns the purge off; with a nonzero value such as 3600000, a
                    // row stamped 4000000 ms before now has an absolute gap above the limit and is
                    // deleted.
                    if ((g0.a(null) as Long) != 0L) {
                        val database: SQLiteDatabase = c2.getDatabase()
                        val delete = database.delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(
                                System.currentTimeMillis().toString(),
                                g0.a(null).toString()
                            )
                        )
                        if (delete > 0) {
                            val zzfw = c2.zzj()
                            zzfw.n.c("Deleted stale trigger uris. rowsDeleted", delete)
                        }
                    }
                }
                // Stores the current time only when the stored value is still 0, so a time that is
                // already set is never overwritten.
                if (c.i.g.a() == 0L) {
                    val g1 = c.i.g
                    g1.b(System.currentTimeMillis())
                }
                c.y()
            }
            4 -> {
                // Kind 4 first reads the payload Future's result; any failure is passed to
                // onFailure and the service state below stays unchanged.
                val c = target as TriggerCallback
                val b3 = payload
                try {
                    TaskUtils.getDone(b3 as Future<*>)
                } catch (e2: ExecutionException) {
                    // The wrapped cause, rather than the ExecutionException itself, is reported.
                    c.onFailure(e2.cause)
                    return
                } catch (runtimeException: RuntimeException) {
                    c.onFailure(runtimeException)
                    return
                } catch (e2: Error) {
                    c.onFailure(e2)
                    return
                }

                val c2 = c.service as zziv
                c2.q()

                // Both branches clear the service's i flag and call U(); only the enabled branch
                // also stores the trigger's c-to-b entry and sets j to 1.
                if (c2.m().C(null, zzbf.F0)) {
                    val c4 = (c.service as zziv).o().C()
                    val zzmu = c.trigger as zzmu
                    c4.put(zzmu.c, zzmu.b)
                    (c.service as zziv).o().u(c4)
                    val c1 = c.service as zziv
                    c1.i = false
                    c1.j = 1
                    val zzfw = c1.zzj()
                    val a = (c.trigger as zzmu).a
                    zzfw.m.c("Successfully registered trigger URI", a)
                    (c.service as zziv).U()
                } else {
                    val c1 = c.service as zziv
                    c1.i = false
                    c1.U()
                    val zzfw = (c.service as zziv).zzj()
                    val a = (c.trigger as zzmu).a
                    zzfw.m.c("registerTriggerAsync ran. uri", a)
                }
            }
            5 -> {
                val c = target as FirebaseAuth
                // Kind 5 notifies the account manager only when the target has no current user.
                if (c.currentUser == null) {
                    AccountManager.onSignedOut()
                }
            }
            6 -> {
                val iterator = (payload as FirebaseAuth).c.iterator()
                if (iterator.hasNext()) {
                    androidx.fragment.app.j_2.r(iterator.next())
                    throw NullPointerException()
                }
                val iterator1 = (payload as FirebaseAuth).b.iterator()
                if (iterator1.hasNext()) {
                    androidx.fragment.app.j_2.r(iterator1.next())
                    throw NullPointerException()
                }
            }
            7 -> {
                // Kind 7 hands the work item to the static runner method along with the runner
                // instance.
                WorkRunner.execute(target as WorkRunner, payload as WorkItem)
            }
            8 -> {
                val b3 = payload as TokenConsumer
                val c = target as com.google.firebase.storage.t_2
                // Kind 8 reads both tokens from the target, then passes them with the app's
                // application context to the payload consumer.
                val s = TaskUtils.authTokenOf(c.p)
                val s1 = TaskUtils.appCheckTokenOf(c.q)
                val firebaseApp: FirebaseApp = c.l.b.a
                firebaseApp.applicationContext
                b3.accept(firebaseApp.applicationContext, s, s1)
            }
            9 -> {
                val c = target as AdLoadController
                // Once the controller has shown or failed, the timeout is ignored; otherwise it is
                // reported as a failure whether or not analytics are sent.
                if (!c.shown && !c.failed) {
                    val objArg = payload as Ad
                    if (objArg is AdAnalytics) {
                        val e = objArg.getConfig()
                        if (e != null) {
                            val str3 = "error_timeout"
                            val aVar = e as AdEventTracker
                            // The shared params map is cleared and refilled each time, so values
                            // left from an earlier event are not carried over.
                            val map = aVar.params as HashMap<String, Any?>
                            map.clear()
                            map.putAll(TrackingParams.getCommonParams(aVar.ctx))
                            aVar.addCommonParams(map)
                            if (!TextUtils.isEmpty(str3)) {
                                // Spaces become underscores; the fixed message contains none, so
                                // the value stays error_timeout.
                                map["ad_err_msg"] = str3.replace(" ", "_")
                            }
                            // Any adType outside 1 to 5 leaves the eventName from before; for
                            // example, adType 2 sends i_ad_error_timeout.
                            when (aVar.adType) {
                                1 -> aVar.eventName = "n_error"
                                2 -> aVar.eventName = "i_ad_error"
                                3 -> aVar.eventName = "b_ad_error"
                                4 -> aVar.eventName = "r_ad_error"
                                5 -> aVar.eventName = "f_ad_error"
                            }
                            aVar.sendEvent(aVar.eventName + "_timeout", map, false)
                            val sb = StringBuilder("send_timeout_error")
                            sb.append("_")
                            sb.append(map.toString())
                            LogUtils.logConfig(sb.toString(), null)
                        }
                    }
                    val objClass = payload as Ad
                    // The failure uses code -1 and the same timeout message that was sent in the
                    // analytics event.
                    val d = AdFailure(objClass, -1, "error_timeout")
                    c.onAdFailedToLoad(objClass, d)
                }
            }
            10 -> {
                val c = target as VisibilityTracker
                // A view must stay tracked for at least 1000 ms before its impression fires; for
                // example, a start of 9500 checked at 10200 is skipped, and checked again at 10600
                // it fires.
                for (entry in (c.trackedViews as Map<*, *>).entries) {
                    val key = entry.key as View
                    val value = entry.value as TrackedView
                    val g = value.startTime
                    val aVar2 = value.listener as ImpressionListener
                    aVar2.refresh()
                    if (SystemClock.uptimeMillis() - g < 1000) {
                        continue
                    }
                    aVar2.onImpression(key)
                    aVar2.finish()
                    (payload as ArrayList<View>).add(key)
                }
                for (view in payload as ArrayList<View>) {
                    c.removeView(view)
                }
                (payload as ArrayList<*>).clear()
                // Another check is scheduled only while views remain, so tracking stops once every
                // impression has fired.
                if (!(c.trackedViews as Map<*, *>).isEmpty()) {
                    c.scheduleCheck()
                }
            }
            11 -> {
                // Either weak reference may already be cleared: a missing node skips the
                // unlinking, and a missing task skips the run.
                val obj3 = (payload as WeakReference<*>).get() as Runnable?
                val c = (target as WeakReference<*>).get() as ChainedRunnable?
                if (c != null) {
                    // Unlink the node from its neighbours before running its task.
                    val ReentrantLock: Lock = c.lock
                    // Neighbours are relinked to each other before the node's own links are
                    // cleared, so the list stays joined when a middle node leaves.
                    ReentrantLock.lock()
                    try {
                        val obj2 = c.prev
                        if (obj2 != null) {
                            obj2.next = c.next
                        }
                        val obj = c.next
                        if (obj != null) {
                            obj.prev = obj2
                        }
                        c.prev = null
                        c.next = null
                    } finally {
                        ReentrantLock.unlock()
                    }
                }

                if (obj3 != null) {
                    // The task runs after the lock is released, so it does not run while holding
                    // the node's lock.
                    obj3.run()
                }
            }
            12 -> {
                // Kind 12 forwards the payload error and the native ad to the listener, and does
                // nothing when no listener is set.
                val c = target as AdLoadTask
                val d3 = c.listener
                if (d3 != null) {
                    d3.onAdLoadFailure(
                        c.nativeAd,
                        payload as AdError?,
                    )
                }
            }
            13 -> {
                // Kind 13 does the same for an interstitial, passing the ad itself as the source.
                val c = target as InterstitialAd
                if (c.mAdListener != null) {
                    c.mAdListener.onAdLoadFailure(
                        c,
                        payload as AdError?,
                    )
                }
            }
            14 -> {
                // An empty payload list skips the insert; a non-empty list is inserted in one
                // transaction, which endTransaction rolls back if insert throws.
                if ((payload as List<*>).size > 0) {
                    val g = (target as LimitManager).impressionInfoDao
                    val b3 = payload as List<*>
                    val gMeasurementEvents = g as com.google.firebase.messaging.v_2
                    (gMeasurementEvents.b as RoomDatabase).assertNotSuspendingTransaction()
                    (gMeasurementEvents.b as RoomDatabase).beginTransaction()
                    try {
                        (gMeasurementEvents.c as EntityInsertionAdapter<Any?>).insert(b3)
                        (gMeasurementEvents.b as RoomDatabase).setTransactionSuccessful()
                    } finally {
                        (gMeasurementEvents.b as RoomDatabase).endTransaction()
                    }
                }

                val androidArrayList = ArrayList<LimitRecord>()
                for (gVar in (target as LimitManager).limitRecords as CopyOnWriteArrayList<LimitRecord?>) {
                    // A record has expired once start plus duration is no later than now; for
                    // example, a start of 1000 with a duration of 500 is gathered at 1600, while
                    // null entries are skipped.
                    if (gVar == null || gVar.limitStartTimestamp + gVar.limitDuration > System.currentTimeMillis()) {
                        continue
                    }
                    androidArrayList.add(gVar)
                }
                // All expired records are handed to the adapter in d within one transaction, and
                // nothing is written when none have expired.
                if (androidArrayList.size > 0) {
                    val g3 = (target as LimitManager).impressionInfoDao as com.google.firebase.messaging.v_2
                    (g3.b as RoomDatabase).assertNotSuspendingTransaction()
                    (g3.b as RoomDatabase).beginTransaction()
                    try {
                        (g3.d as EntityDeletionOrUpdateAdapter<Any?>).handleMultiple(androidArrayList)
                        (g3.b as RoomDatabase).setTransactionSuccessful()
                    } finally {
                        (g3.b as RoomDatabase).endTransaction()
                    }
                }
            }
            15 -> {
                val c = target as ActivityWatcher
                // Kind 15 forwards the payload activity, which may be null, to the watcher's
                // listener.
                val h = c.callback as ActivityListener
                h.onActivity(payload as Activity?)
            }
            16 -> {
                // Kinds 16 to 18 each finish their pending payload with a null result.
                val param0 = this.payload as PendingResult
                param0.finish(null)
            }
            17 -> {
                val param0 = this.payload as PendingJob
                param0.finish(null)
            }
            18 -> {
                val param0 = this.payload as PendingRequest
                param0.finish(null)
            }
            19 -> {
                try {
                    // Errors from building or posting the latex drawable are logged with its
                    // source text instead of escaping run().
                    buildAndPost()
                } catch (th: Throwable) {
                    val tdaLogClass = payload as AsyncDrawable
                    Log.e("JLatexMathPlugin", "Error displaying latex: `" + tdaLogClass.destination + "`", th)
                }
            }
            20 -> {
                val tbClass5 = target as Callback
                // Asks the target callback to redraw the payload drawable.
                tbClass5.invalidateDrawable(payload as Drawable)
            }
            21 -> {
                val k2Class = target as CancellableContinuation<Unit>
                // Kinds 21 and 22 both resume a continuation with Unit on the current thread
                // instead of through the dispatcher; they differ only in which field holds the
                // continuation.
                with(k2Class) { (payload as CoroutineDispatcher).resumeUndispatched(Unit) }
            }
            22 -> {
                val k2Class2 = payload as CancellableContinuation<Unit>
                with(k2Class2) { (target as MainCoroutineDispatcher).resumeUndispatched(Unit) }
            }
            23 -> {
                // Run queued tasks, handing back to the dispatcher after 16 in a row when it asks for it.
                var i5 = 0
                var obj4: LimitedExecutor
                do {
                    // A task's exception goes to the error handler, so one failing task does not
                    // stop the tasks queued after it.
                    try {
                        (payload as Runnable).run()
                    } catch (th2: Throwable) {
                        ErrorHandling.handle(EmptyCoroutineContext, th2)
                    }
                    obj4 = target as LimitedExecutor
                    // An empty queue ends the run without dispatching again.
                    val next = obj4.nextTask() ?: return
                    payload = next
                } while (++i5 < 16 || !obj4.dispatcher.isDispatchNeeded(obj4))
                obj4.dispatcher.dispatch(obj4, this)
            }
            24 -> {
                val c = target as CallRelay
                // A canceled call reports an IOException with the message Canceled instead of
                // delivering the response.
                val z = (c.call as HttpCall).engine.isCanceled()
                if (z) {
                    (c.callback as HttpCallback).onFailure(IOException("Canceled"))
                } else {
                    (c.callback as HttpCallback).onResponse(payload as HttpResponse)
                }
            }
            25 -> {
                val g2 = (target as CallRelay).callback as HttpCallback
                // Kind 25 passes the payload throwable, which may be null, straight to the
                // callback's failure method.
                g2.onFailure(payload as Throwable?)
            }
            26 -> {
                val w9Class = payload as View
                // The crop uses the view's measured size, so the view should already be laid out;
                // before layout both sizes are 0.
                val with = CropTransform(
                    w9Class.measuredWidth,
                    w9Class.measuredHeight,
                    `CropTransformation$CropType`.TOP
                )
                val requestManagerClass: RequestManager = Glide.with(w9Class)
                // The URL comes from the target loader, and the payload view must be an ImageView
                // to receive the image.
                val builder = com.facebook.share.internal.d.p0(
                    requestManagerClass,
                    (target as AvatarImageLoader).url
                ).transform(with) as RequestBuilder<*>
                builder.into(w9Class as ImageView)
            }
            27 -> {
                val w9Class3 = payload as View
                val with2 = CropTransform(
                    w9Class3.measuredWidth,
                    w9Class3.measuredHeight,
                    `CropTransformation$CropType`.TOP
                )
                val fromNull =
                    (target as CreateAvatarConfirmStep.BaseData).profileData?.compat()?.toGlideModel()
                val builder = Glide.with(w9Class3).load(fromNull).transform(with2) as RequestBuilder<*>
                builder.into(w9Class3 as ImageView)
            }
            else -> {
                (payload as View as NestedScrollView).fullScroll(View.FOCUS_DOWN)
                ((target as ReviewRoleBottomDialog).getBinding() as DialogReviewDislikeBinding).editText.requestFocus()
            }
        }
    }
}
