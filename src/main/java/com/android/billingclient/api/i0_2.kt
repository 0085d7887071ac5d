/*
 * Bundles many small, unrelated jobs into one Runnable, so one class can be posted to handlers,
 * executors or threads. The int passed at construction picks the job, and the untyped value is
 * cast to the object that job works on. Each branch casts that value to its own expected type, so
 * a mismatched pair fails with a ClassCastException only when run. Many branches share a
 * crash-shield pattern: the job is skipped while CrashShieldTracker reports this runnable as
 * tracked, and any Throwable raised inside goes to trackCrash instead of escaping. Some branches
 * loop or reschedule themselves, so they can hold their thread for a long time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.android.billingclient.api

import android.app.Activity
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

import com.facebook.FacebookSdk
import com.facebook.appevents.FlushReason
import com.facebook.login.DeviceAuthDialog
import com.google.android.gms.ads.internal.client.zzew
import com.google.android.gms.ads.internal.util.zzb
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.zaaw
import com.google.android.gms.common.api.internal.zabq
import com.google.android.gms.common.api.internal.zact
import com.google.android.gms.internal.ads.zzcbn
import com.google.android.gms.measurement.internal.zzhj
import com.google.android.gms.measurement.internal.zziv
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.perf.metrics.AppStartTrace
import com.lanbelor.ads.avazusdk.R
import com.lanbelor.ads.avazusdk.banner.AdSize
import com.lanbelor.ads.config.limit.AdLimitManager as AdLimitController

import adload.FailedLoadNotifier
import app.admob.nativead.AdmobAdvancedAd as AdLoader
import adtracking.ImpressionListener
import appevents.ActivitySessionTracker
import appevents.AppEventUtils
import appevents.SessionData
import appevents.SessionEvent
import appevents.SessionReporter
import auth.AuthListener
import auth.AuthTokenState
import app.belvera.CrashShieldTracker
import effect.Line
import effect.LineEffectView
import filter.ViewFilter
import graph.GraphRequestFactory
import image.ImageLoadOptions as ImageOptions
import app.context.ImpressionTracker as ImageLoader
import indexing.AppIndexingManager
import indexing.IndexingWorker
import listener.ClickListenerBinder
import observer.ActivityViewObserver
import observer.ViewTraversal
import queue.QueueTask
import queue.QueueWorker
import remoteconfig.RealtimeClient
import app.ads.banner.BannerAdCallback as BannerRenderTask
import app.ads.banner.getHeightInPixels
import sheet.SettleTracker
import viewtracking.TrackedView as VisibilityInfo
import landavik.click.DensityUtils
import visibility.VisibilityTracker

import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONArray

/**
 * Holds only the target object and the selector, both immutable, so running the same instance
 * again repeats the same job on the same target.
 */
class i0_2
(
        @JvmField val b: Any?,
        @JvmField val a_4: Int
) : Runnable {
    // Runs the task selected by a_4 on the object held in b.
    override fun run() {

        // Values 0 to 28 pick a branch, except 9, which has no branch of its own. Any value not
        // listed, including 9, falls to the final branch, which assumes b is an AdLimitController.
        when (a_4) {
            0 -> {
                // Clears b.c's a and g before the result m0_2.m is delivered through b.a, so the
                // state is already reset when that call runs.
                val b = this.b as j0_2
                b.c.a = 0
                b.c.g = null
                com.bumptech.glide.e_2.Y(24, 6, m0_2.m).also { b.c.f.w(it) }
                b.a(m0_2.m)
            }
            1 -> {
                // Registers the manager with its own lifecycle, so it receives the lifecycle's
                // callbacks from then on.
                val b = this.b as com.bumptech.glide.RequestManager
                b.lifecycle.addListener(b)
            }
            2 -> {
                val b = this.b as QueueWorker
                // The outer loop never ends. After an interrupt it restores the thread's interrupt
                // flag and goes back to draining the queue, so this branch holds its thread for
                // good.
                while (true) {
                    try {
                        while (true) {
                            // Each removed element is processed in the order it came out of the
                            // queue. A non-QueueTask element fails the cast, and that exception is
                            // not caught here.
                            b.process(b.queue.remove() as QueueTask)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            3 -> {
                this.b as ImageLoader
            }
            4 -> {
                // The crash-shield pattern: the body runs only while this runnable is not tracked,
                // and any Throwable from the flush is recorded instead of thrown to the caller.
                if (!CrashShieldTracker.isTracked(this)) {
                    try {
                        com.facebook.appevents.g_2.e(this.b as FlushReason)
                    } catch (th: Throwable) {
                        CrashShieldTracker.trackCrash(this, th)
                    }
                }
            }
            5 -> {
                if (!CrashShieldTracker.isTracked(this)) {
                    try {
                        // Builds the graph path from the id passed in b, so "123" becomes
                        // "123/app_indexing_session". Locale.US keeps the formatting independent
                        // of the device locale.
                        val graphPath = String.format(Locale.US, "%s/app_indexing_session", *arrayOf<Any>(this.b as String))

                        val post: com.facebook.b0_2 = GraphRequestFactory.createRequest(null, graphPath, null, null)
                        // Reuses any parameters the factory already put on the request and creates
                        // a new Bundle only when there are none.
                        var parameters: Bundle? = post.d
                        if (parameters == null) {
                            parameters = Bundle()
                        }
                        val deviceSessionID = AppIndexingManager.currentDeviceSessionId()
                        val configBundle: com.facebook.internal.d? = com.facebook.internal.a.a(FacebookSdk.getApplicationContext())
                        // The extinfo array has five positional entries: device model, the value
                        // from the config bundle, a fixed "0", the flagged-device marker "1" or
                        // "0", and the locale. Missing model or config values become empty
                        // strings, so the positions never shift.
                        val extinfoParams = JSONArray()
                        extinfoParams.put(Build.MODEL ?: "")
                        extinfoParams.put(configBundle?.a() ?: "")
                        extinfoParams.put("0")
                        extinfoParams.put(if (AppEventUtils.isFlaggedDevice()) "1" else "0")
                        var locale: Locale? = null
                        try {
                            // Reading the locale from resources can throw or give null. Either way
                            // the code falls back to the JVM default locale below.
                            locale = FacebookSdk.getApplicationContext().resources.configuration.locale
                        } catch (e: Exception) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        // The locale is written as language_country, for example "en_US". A locale
                        // with no country gives a trailing underscore, such as "en_".
                        extinfoParams.put(locale.language + "_" + locale.country)
                        val extinfo = extinfoParams.toString()
                        parameters.putString("device_session_id", deviceSessionID)
                        parameters.putString("extinfo", extinfo)
                        post.d = parameters
                        // Runs the request on the current thread and takes the JSON body of the
                        // response. A null body counts as app indexing disabled.
                        val jsonObject = post.c().a_4
                        val isAppIndexingEnabled = if (CrashShieldTracker.isTracked(AppIndexingManager::class.java)) null else AppIndexingManager.isAppIndexingEnabled
                        // The flag is true only when the response has is_app_indexing_enabled set
                        // to true. A missing key or a non-boolean value gives false.
                        isAppIndexingEnabled!!.set(jsonObject != null && jsonObject.optBoolean("is_app_indexing_enabled", false))
                        val isAppIndexingEnabled1 = if (CrashShieldTracker.isTracked(AppIndexingManager::class.java)) null else AppIndexingManager.isAppIndexingEnabled
                        // When indexing is off, the device session id is cleared. When it is on,
                        // the indexing logger is started if there is one.
                        if (!isAppIndexingEnabled1!!.get()) {
                            if (!CrashShieldTracker.isTracked(AppIndexingManager::class.java)) {
                                AppIndexingManager.deviceSessionId = null
                            }
                        } else {
                            val appIndexingLogger = if (CrashShieldTracker.isTracked(AppIndexingManager::class.java)) null else AppIndexingManager.appIndexingLogger
                            appIndexingLogger?.start()
                        }
                        if (!CrashShieldTracker.isTracked(AppIndexingManager::class.java)) {
                            // Marks the session check as finished, which is reached only if none
                            // of the steps above threw.
                            AppIndexingManager.isCheckingSession = false
                        }
                    } catch (th: Throwable) {
                        CrashShieldTracker.trackCrash(this, th)
                    }
                }

            }
            6 -> {
                if (!CrashShieldTracker.isTracked(this)) {
                    try {
                        val b = this.b as IndexingWorker
                        // Two crash shields are stacked: a failure in process() is charged to the
                        // IndexingWorker class, and any other failure is charged to this runnable.
                        if (!CrashShieldTracker.isTracked(IndexingWorker::class.java)) {
                            try {
                                b.process()
                            } catch (th: Throwable) {
                                CrashShieldTracker.trackCrash(IndexingWorker::class.java, th)
                            }
                        }

                    } catch (th: Throwable) {
                        CrashShieldTracker.trackCrash(this, th)
                    }
                }
            }
            7 -> {
                if (!CrashShieldTracker.isTracked(this)) {
                    try {
                        // If no session exists yet, one is created from the event's timestamp, so
                        // the deactivation log below always has a session to report.
                        if (ActivitySessionTracker.currentSession == null) {
                            ActivitySessionTracker.currentSession = SessionData((this.b as SessionEvent).timestamp, null)
                        }
                        // The session is ended only when no activity is in the foreground. Zero or
                        // a negative count logs the deactivation, clears the stored session
                        // preferences and drops the in-memory session.
                        if (ActivitySessionTracker.foregroundCount.get() <= 0) {
                            SessionReporter.logDeactivation((this.b as SessionEvent).activityName as String, ActivitySessionTracker.currentSession, ActivitySessionTracker.appId)
                            com.google.common.reflect.z_2.clearSessionPreferences()
                            ActivitySessionTracker.currentSession = null
                        }
                        // The pending task is always cleared, under the tracker's lock, whether or
                        // not the session ended.
                        synchronized(ActivitySessionTracker.lock) {
                            ActivitySessionTracker.currentTask = null
                        }
                    } catch (th: Throwable) {
                        CrashShieldTracker.trackCrash(this, th)
                    }
                }
            }
            8 -> {
                val b = this.b
                if (!CrashShieldTracker.isTracked(this)) {
                    try {
                        val observer = b as ActivityViewObserver
                        val activityReference = if (CrashShieldTracker.isTracked(ActivityViewObserver::class.java)) null else observer.activityReference
                        // Both reads of the weak activity reference are forced non-null. The views
                        // are walked only when the root view and the activity are both still
                        // reachable.
                        val rootView = AppEventUtils.getRootView(activityReference!!.get() as Activity?)
                        val activityReference1 = if (CrashShieldTracker.isTracked(ActivityViewObserver::class.java)) null else observer.activityReference
                        val activity = activityReference1!!.get() as Activity?
                        if (rootView != null && activity != null) {
                            for (view in ViewTraversal.collectViews(rootView)) {
                                if (!ViewFilter.shouldSkip(view)) {
                                    val viewMapKey: String = ViewTraversal.textOf(view)
                                    // Only views whose text is between 1 and 300 characters get a
                                    // click listener. Empty text or longer text leaves the view as
                                    // it is.
                                    if (viewMapKey.isNotEmpty() && viewMapKey.length <= 300) {
                                        ClickListenerBinder.attach(view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    } catch (th: Throwable) {
                        CrashShieldTracker.trackCrash(this, th)
                    }
                }
            }
            10-> {
                if (!CrashShieldTracker.isTracked(this)) {
                    try {
                        (this.b as DeviceAuthDialog).poll()

                    } catch (th: Throwable) {
                        CrashShieldTracker.trackCrash(this, th)
                    }
                }
            }
            11 -> {
                val c = this.b as FailedLoadNotifier
                // The failure is forwarded only when the client has a listener. A RemoteException
                // from the call is logged and not rethrown, so the runnable always finishes
                // normally.
                val a = c.client.a
                if (a != null) {
                    try {
                        a.zze(1)
                    } catch (e: RemoteException) {
                        zzcbn.zzk("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            12 -> {
                val client = this.b as zzew
                val a1 = client.a
                // Same handling as the branch above, but it reads the listener from a zzew client.
                if (a1 != null) {
                    try {
                        a1.zze(1)
                    } catch (e: RemoteException) {
                        zzcbn.zzk("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            13 -> {
                val worker = this.b as zzb
                // Records the thread this runnable runs on in the worker before zza starts, so the
                // worker has that thread while zza runs.
                zzb.zzc(worker, Thread.currentThread())
                worker.zza()
            }

            14 -> {
                this.b as zaaw
                throw NullPointerException()
            }

            15 -> {
                val a = this.b as zabq
                // Posted to the manager's handler by onConnected: called there, onConnected runs
                // the connected handling directly (the SDK's synthetic zabq.zaj bridge is not
                // callable from Kotlin).
                a.onConnected(null)
            }

            16-> {
                val a = this.b as zact
                // Reports the connection as failed, using a ConnectionResult built with code 4.
                a.onConnectionFailed(ConnectionResult(4))
            }
            17 -> {
                this.b as com.google.android.gms.common.api.internal.a
                throw NullPointerException()
            }
            18 -> {

                val b = this.b as zziv
                // Analytics referrer handling. If b.p.b() is false, nothing happens. If b.p.c() is
                // true, a placeholder campaign event is logged with source and medium "(not set)".
                // Otherwise the stored referrer is parsed and logged as a campaign event.
                val a = b.p.a
                zzhj.d(a.j)
                a.j.q()
                if (b.p.b()) {
                    if (b.p.c()) {
                        zzhj.c(a.h)
                        // The stored referrer is cleared before the placeholder campaign event is
                        // logged.
                        a.h.referrerValue.b(null)
                        val bundle = Bundle()
                        bundle.putString("source", "(not set)")
                        bundle.putString("medium", "(not set)")
                        bundle.putString("_cis", "intent")
                        bundle.putLong("_cc", 1L)
                        zzhj.b(a.p)
                        a.p.Y("auto", "_cmpx", bundle)
                    } else {
                        zzhj.c(a.h)
                        val referrer = a.h.referrerValue.a()
                        // An empty or missing stored referrer only logs a message. No campaign
                        // event is sent, but the referrer and timestamp are still cleared
                        // afterwards.
                        if (TextUtils.isEmpty(referrer)) {
                            zzhj.d(a.i)
                            a.i.g.b("Cache still valid but referrer not found")
                        } else {
                            // The integer division rounds the timestamp down to whole hours, and
                            // one hour is then subtracted. For example, 7,300,000 ms gives 2
                            // hours, minus 1 gives 1, and _cc becomes 3,600,000.
                            val longValue = (b.p.a.h.referrerTimestamp.a() / 3600000) - 1

                            val data = Uri.parse(referrer)
                            val bundle2 = Bundle()
                            val path = data.path
                            val pair = Pair<String?, Bundle>(path, bundle2)
                            // Every query parameter of the referrer URI is copied into the event
                            // bundle as a string, keyed by its name.
                            for (str in data.queryParameterNames) {
                                bundle2.putString(str, data.getQueryParameter(str))
                            }
                            (pair.second as Bundle).putLong("_cc", longValue * 3600000)
                            var first = pair.first
                            if (first == null) {
                                // When the referrer URI has no path, "app" is used as the event
                                // origin.
                                first = "app"
                            }

                            zzhj.b(a.p)
                            a.p.Y(first as String, "_cmp", pair.second as Bundle?)
                        }
                        a.h.referrerValue.b(null)
                    }
                    zzhj.c(a.h)
                    // The timestamp is reset to 0 on both paths, after either event, so the same
                    // referrer is not reported twice.
                    a.h.referrerTimestamp.b(0L)
                }
            }
            19 -> {
                val a = this.b as SettleTracker
                // Clears the posted flag first, so continueSettling can post this tracker again
                // during this run.
                a.isPosted = false
                val helper = (a.behavior as BottomSheetBehavior<*>).viewDragHelper
                // If the drag helper is gone or has finished settling, and the sheet is still in
                // state 2 (settling), the sheet is moved to the target state. Otherwise settling
                // goes on toward the same target.
                if (helper == null || !helper.continueSettling(true)){
                    if ((a.behavior as BottomSheetBehavior<*>).state == 2) {
                        (a.behavior as BottomSheetBehavior<*>).setStateInternal(a.targetState)
                    }
                } else {
                    a.continueSettling(a.targetState)
                }
            }
            20 -> {
                val v = this.b as View
                // Looks up the input method service by its string name. Flag 1 asks for the
                // keyboard to be shown as an implicit request.
                val imm = v.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(v, 1)
            }

            21 -> {
                val b = this.b as FirebaseAuth
                // For each registered listener, the token state is reset when the auth object's f
                // is null. With no listeners, nothing happens.
                for (listener in b.d as CopyOnWriteArrayList<AuthListener>) {
                    if (b.f == null) {
                        AuthTokenState.reset()
                    }
                }
            }

            22 -> {
                ((this.b as com.google.firebase.messaging.v_2).e as ThreadLocal<Boolean>).set(true)
            }
            23 -> {
                val b = this.b as AppStartTrace
                // The z flag is set only while p is still null. Once p is set, this runnable
                // leaves the trace unchanged.
                if (b.p == null) {
                    b.z = true
                }
            }
            24 -> {
                val b = this.b as RealtimeClient
                // Nothing happens while the client cannot make requests. If the current time is
                // still before the stored backoff end, only a retry is scheduled.
                if (b.canMakeRequest()) {
                    val retryMetadata = b.metadataClient.getRetryMetadata()
                    val currentTimeMillis = b.clock.currentTimeMillis()
                    if (Date(currentTimeMillis).before(retryMetadata.backoffEndTime)) {
                        b.scheduleRetry()
                    } else {
                        val installations = b.installations as com.google.firebase.installations.a
                        val task = installations.e()
                        val task1 = installations.d()
                        // Waits for both installation tasks to finish, successfully or not, then
                        // chains the follow-up work on the client's executor. Neither task's
                        // failure stops the chain.
                        val whenAllComplete = Tasks.whenAllComplete(task, task1)
                        val continueWithTask = whenAllComplete
                                .continueWithTask(b.executor, com.applovin.exoplayer2.a.v_2(b, task, 9, task1))
                        // Wraps the continuation in whenAllComplete, so the final callback runs
                        // even if the continuation fails.
                        Tasks.whenAllComplete(continueWithTask).continueWith(b.executor) { done -> androidx.privacysandbox.ads.adservices.java.internal.a(17, b, continueWithTask).then(done) }
                    }
                }
            }
            25-> {
                // Runs on its own thread until the view's stopped flag is set. Each pass adds a
                // new batch of lines, asks the UI thread to redraw and pauses 30 ms.
                while (!(this.b as LineEffectView).stopped) {
                    val paint = Paint()
                    // The bound is drawn again from the random source on every pass.
                    var i = 0
                    // nextInt(50) returns 0 to 49, so each bound read is between 100 and 149.
                    while (i < (this.b as LineEffectView).random.nextInt(50) + 100) {
                        val b = Line()
                        val f = (this.b as LineEffectView).maxStrokeWidth
                        b.length = (this.b as LineEffectView).lineLength
                        paint.reset()
                        // 0xffffff has alpha 0, so the alpha must be set after the color. The
                        // result is white at alpha 90 out of 255.
                        paint.color = 0xffffff
                        paint.alpha = 90
                        // Gives a stroke width from 1 up to, but not including, maxStrokeWidth.
                        // With a maximum of 5, a random value of 0.5 gives 3.
                        paint.strokeWidth = 1f + Math.random().toFloat() * ((this.b as LineEffectView).maxStrokeWidth - 1f)
                        b.paint = paint
                        // The bound is measuredWidth + 1, so x can fall anywhere from 0 to the
                        // full measured width, both ends included.
                        b.x = (this.b as LineEffectView).random.nextInt(
                                (this.b as LineEffectView).measuredWidth + 1)
                        b.speed = (this.b as LineEffectView).speed
                        // Math.tan takes radians, so the angle is read as radians. For example, an
                        // angle of 0.5 and a length of 100 give an offset of about 54.6.
                        b.offsetX = (Math.tan((this.b as LineEffectView).angle.toDouble())
                                * (this.b as LineEffectView).lineLength)
                                .toFloat()
                        (this.b as LineEffectView).lines.add(b)
                        i++
                    }
                    (this.b as LineEffectView).postInvalidate()
                    try {
                        Thread.sleep(30)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            26-> {
                val d = this.b as AdLoader
                d.loadAd()
            }
            27-> {
                val w = this.b as VisibilityTracker
                // Entries tracked for less than 1000 ms of uptime are skipped. Others are handled
                // only when their visibility changed since the last check, and only when the
                // listener's ad view is the tracked view.
                for (entry in (w.trackedViews as Map<*, *>).entries) {
                    val info = entry.value as VisibilityInfo
                    val listener = info.listener as ImpressionListener
                    if (SystemClock.uptimeMillis() - info.startTime < 1000) {
                        continue
                    }
                    val visible = info.isVisible
                    if (visible != info.wasVisible) {
                        info.wasVisible = visible
                        val view = entry.key as View
                        val adView = listener.adView
                        if (adView != view) {
                            continue
                        }
                        if (info.isVisible) {
                            // Going visible starts a timer from elapsedRealtime. A visibleSince of
                            // 0 means no timer is running.
                            adView.visibleSince = SystemClock.elapsedRealtime()
                            continue
                        }
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val visibleSince = adView.visibleSince
                        val duration = elapsedRealtime - visibleSince
                        // Going hidden keeps the longest visible stretch. For example, visible
                        // since 10,000 and hidden at 12,500 gives 2,500, which replaces a previous
                        // maximum of 1,800.
                        if (visibleSince > 0L && duration > adView.maxVisibleDuration) {
                            adView.maxVisibleDuration = duration
                        }
                        adView.visibleSince = 0L
                    }
                }
                // Schedules the next check after every pass, so visibility is polled for as long
                // as this runnable keeps being run.
                w.scheduleCheck()
            }
            28 -> {
                val a = this.b as BannerRenderTask
                val b = a.listener

                val adContainerView = b.adView
                val viewLarge: View?

                if (b.adSize === AdSize.BANNER_HEIGHT_50) {
                    val adPictureUrl = b.adData.getAdSmallPic()
                    viewLarge = if (TextUtils.isEmpty(adPictureUrl)) {
                        b.createTextView(true)
                    } else {
                        val adSmallView = LayoutInflater.from(b.context).inflate(R.layout.view_style_banner_small_pic, null)
                        val options = ImageOptions()
                        // A URL ending in ".gif", in any letter case, adds flag 2 to the image
                        // options before loading.
                        if (adPictureUrl.lowercase().endsWith(".gif")) {
                            options.flags = options.flags or 2
                        }
                        ImageLoader.mEngine.load(b.context, adSmallView.findViewById<ImageView>(R.id.bgView), adPictureUrl!!, options)
                        adSmallView
                    }
                } else if (b.adSize === AdSize.BANNER_HEIGHT_250) {
                    val adPictureUrl = b.adData.getAdLargePic()
                    if (TextUtils.isEmpty(adPictureUrl)) {
                        val adTextView = LayoutInflater.from(b.context).inflate(R.layout.view_style_banner_large_text, null)
                        val contentView = adTextView.findViewById<View>(R.id.contentView)
                        val iconView = adTextView.findViewById<ImageView>(R.id.iconView)
                        val titleView = adTextView.findViewById<TextView>(R.id.titleView)
                        val descView = adTextView.findViewById<TextView>(R.id.descView)
                        val actionView = adTextView.findViewById<TextView>(R.id.actionView)
                        titleView.text = b.adData.getAdTitle()
                        descView.text = b.adData.getAdDesc()
                        actionView.text = b.adData.getActionText()
                        actionView.setOnClickListener(b)
                        val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
                        // Without an icon, the icon is hidden and the content is pushed down by 41
                        // dp. With an icon, the icon is loaded and the top margin is 0.
                        if (TextUtils.isEmpty(b.adData.getAdIcon())) {
                            iconView.visibility = View.GONE
                            layoutParams.topMargin = DensityUtils.dpToPx(b.context, 41.0f)
                        } else {
                            iconView.visibility = View.VISIBLE
                            ImageLoader.mEngine.load(b.context, iconView, b.adData.getAdIcon(), null)
                            layoutParams.topMargin = 0
                        }
                        contentView.layoutParams = layoutParams
                        viewLarge = adTextView
                    } else {
                        val adLargerView = LayoutInflater.from(b.context).inflate(R.layout.view_style_banner_large_pic, null)
                        val bgView = adLargerView.findViewById<ImageView>(R.id.bgView)
                        val coverView = adLargerView.findViewById<ImageView>(R.id.coverView)
                        val bottomView = adLargerView.findViewById<FrameLayout>(R.id.bottomView)
                        val options = ImageOptions()
                        // The background copy of the picture is loaded with corner radius 25,
                        // corner type 1 and flag 8. The cover copy is loaded without options, and
                        // a text view is added in the bottom frame.
                        options.cornerRadius = 25
                        options.cornerType = 1
                        options.flags = options.flags or 8
                        ImageLoader.mEngine.load(b.context, bgView, adPictureUrl, options)
                        adPictureUrl.lowercase().endsWith(".gif")
                        ImageLoader.mEngine.load(b.context, coverView, adPictureUrl, null)
                        bottomView.addView(b.createTextView(false))
                        viewLarge = adLargerView
                    }
                } else {
                    viewLarge = null
                }
                // The container is cleared and refilled only when it exists and a view was built.
                // The child is full width (-1), with its height taken from the ad size in pixels.
                if (adContainerView != null && viewLarge != null) {
                    viewLarge.setOnClickListener(b)
                    adContainerView.removeAllViews()
                    adContainerView.addView(viewLarge, ViewGroup.LayoutParams(-1, b.adSize.getHeightInPixels(b.context)))
                    if (adContainerView.layoutParams == null) {
                        // The container gets full-width layout params only if it has none, so
                        // params set elsewhere are kept.
                        adContainerView.layoutParams = ViewGroup.LayoutParams(-1, b.adSize.getHeightInPixels(b.context))
                    }
                }
                // The listener's state is set to 2 even when no view was attached, for example
                // when the ad size is not supported.
                a.listener.updateState(2)
            }

            else-> {
                val billingClientCustomImpl = (this.b as AdLimitController).impressionInfoDao as com.google.firebase.messaging.v_2
                (billingClientCustomImpl.b as RoomDatabase).assertNotSuspendingTransaction()
                // The statement is executed inside a transaction. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped, so endTransaction rolls the change back,
                // and the finally block still returns the statement to its pool.
                val acquire = (billingClientCustomImpl.e as SharedSQLiteStatement).acquire()
                (billingClientCustomImpl.b as RoomDatabase).beginTransaction()
                try {
                    acquire.executeUpdateDelete()
                    (billingClientCustomImpl.b as RoomDatabase).setTransactionSuccessful()
                } finally {
                    (billingClientCustomImpl.b as RoomDatabase).endTransaction()
                    (billingClientCustomImpl.e as SharedSQLiteStatement).release(acquire)
                }

            }
        }
    }
}
