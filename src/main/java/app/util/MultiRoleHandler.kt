/*
 * One class plays many callback and helper roles: the integer `type` chosen at construction
 * selects the role, and `target` holds the object that role works on. Constructors either build
 * the target (a deque, an LRU cache, an EAN-13 writer, a dialog, shared preferences or an ad
 * loader) or take one from the caller. Each interface method casts `target` to the type its role
 * expects, so calling a method that does not match the instance's role throws ClassCastException.
 * Roles cover ad load and revenue callbacks, rope balancing of protobuf byte strings, UPC-A
 * encoding, trace metric building, EnumMap construction, rate limiting, dialogs and launch intent
 * analytics.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util

import scarstore.ScarAdStore as AdCache
import adcallback.AdLoadCallback
import controller.AdController
import adcore.AdControllerRegistry as BaseAd
import adcore.AdConfig as BaseAdErrorInfo
import controller.AdController2 as AdErrorInfo
import app.ads.error.AdError2 as AdLoadError
import adloader.AdLoader
import ads.forward.InterstitialLoadCallback as RevenueAd
import adcore.AdControllerRegistry as RevenueSource
import scarapi.ScarLoadListener as AdLoadedListener
import scarapi.ScarAdInfo as AdRequest
import ads.loader.AdHelper as AdRevenueReporter
import adswitch.AdSwitch
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.LruCache
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import ads.scar.ScarFullscreenAd as AppOpenAdHolder
import appstate.AppGlobals
import app.banner.BannerAdView as AvazuBannerAd
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import biddingload.BiddingLoader
import biddingload.WaterfallLoader
import com.android.billingclient.api.t0_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.util.Timer
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.protobuf.ByteString
import com.google.protobuf.RopeByteString
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.lanbelor.ads.avazusdk.banner.AdView
import com.lanbelor.ads.avazusdk.base.Ad
import com.lanbelor.ads.avazusdk.base.AdError
import com.lanbelor.ads.avazusdk.base.AdListener
import com.lanbelor.ads.avazusdk.nativeads.NativeAd
import com.lanbelor.ads.data.ControllerData
import com.tencent.mmkv.MMKV
import component.DefaultComponent
import componentfactory.Component
import componentfactory.ComponentFactory
import componentspec.ComponentSpec
import defaultload.DefaultLoader
import dialogstyle.DialogModes
import events.AppEvent
import app.events.EventBus
import visibility.PollingEntry as PollingImpression
import impression.VisibilityListener
import tracking.AdViewHolder as ImpressionTracker
import scarads.ScarAd as InterstitialAdHolder
import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import loadmethod.LoadMethods
import util.ExecutorUtils as MmkvExtensions
import ads.landavik2.LandavikNativeAd
import app.context.ChatEventHelper.Companion as NoticeActions
import app.base2.BaseEventVisitor as NoticeAction
import org.chromium.net.FileChannelProvider
import com.google.firebase.perf.v1.PerfSession as PerfSessionProto
import com.google.firebase.perf.v1.TraceMetric
import app.login.PrefBooleanWriter as BooleanPrefSetter
import ads.scar.adapter.RewardedListener as RewardedAdCallbacks
import scarrewarded.ScarRewardedAd as RewardedAdHolder
import sequentialload.ConcurrentLoader
import sequentialload.SequentialLoader
import splash.SplashAdManager
import androidx.core.content.ContextCompat as ColorUtils
import app.prefs.UserPrefs as Prefs
import mivatia.ai.MivaTiaApplication
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.ui.chat.config.RestoreCallback
import mivatia.ai.ui.dialog.DialogCallback
import mivatia.ai.R

class MultiRoleHandler : Continuation<Any?, Any?>, SuccessContinuation<Void?, Boolean>, ObjectConstructor<Any>, Writer,
    OnPaidEventListener, VisibilityListener, AdListener, AdLoadedListener, OnUserEarnedRewardListener,
    FileChannelProvider, ComponentFactory, cache.CacheHolder {

    /**
     * Selects the role. Methods that branch on it (onAdLoaded, showDialog and the ad listener
     * callbacks) send any value not named in their when to the else branch.
     */
    @JvmField
    var type: Int

    /**
     * Object the current role operates on; each constructor assigns it exactly once, and methods
     * cast it on every use.
     */
    @JvmField
    val target: Any?

    /** The cache object of type 23 (quick replies: LruCache from request-text hash to replies). */
    override val value: Any?
        get() = target

    /**
     * Builds the target from the type alone. Type 8 gets an EAN13Writer for encode, 23 an LruCache
     * holding at most 10 entries, and 26 a Kotlin ArrayDeque<Long> for isRateLimited. Any other
     * type gets an empty java.util.ArrayDeque, such as the stack addToRope uses.
     */
    constructor(type: Int) {
        this.type = type
        if (type != 8) {
            if (type != 23) {
                if (type != 26) {
                    target = ArrayDeque<Any>()
                } else {
                    target = kotlin.collections.ArrayDeque<Long>()
                }
            } else {
                target = LruCache<Any, Any>(10)
            }
        } else {
            target = EAN13Writer()
        }
    }

    /**
     * Type 25 builds a titled dialog with confirm and cancel buttons. Any other type builds a
     * title-less dialog with white content text and clear and cancel buttons. In both cases the
     * action lambda is handed to the button callback together with the dialog. showDialog treats
     * only type 24 as the title-less one.
     */
    constructor(type: Int, context: Context, action: (Boolean) -> Unit) {
        this.type = type
        val cancelTextRes: Int? = R.string.cancel
        if (type == 25) {
            val dialog = SimpleDialog(context, AppGlobals.defaultDialogMode)
            dialog.apply {
                bottomBtnTextRes = cancelTextRes
                topBtnTextRes = R.string.confirm

                titleRes = R.string.recover_device_des

                btnAction = RestoreCallback(action, dialog, 1)

                dismissAction = com.applovin.impl.a.a.c_2(dialog, 14)
            }
            target = dialog
        } else {
            val dialog = SimpleNoTitleDialog(context, DialogModes.noTitle)
            dialog.apply {
                bottomBtnTextRes = cancelTextRes

                contentStrRes = R.string.clear_chat_history

                contentTextColor = ColorUtils.getColor(context, R.color.white)

                descriptionTextSizeRes = R.dimen.config_text_size

                topBtnTextRes = R.string.clear

                btnAction = DialogCallback(action, dialog, 0)
            }
            target = dialog
        }
    }

    /**
     * Type 3 opens a private preferences file, then checks the no-backup marker.
     */
    constructor(context: Context) {
        type = 3
        target = context.getSharedPreferences(
            /* name = */ "com.google.android.gms.appid",
            /* mode = */ Context.MODE_PRIVATE
        )
        // Must follow the target assignment, because checkNoBackupMarker reads these preferences
        // and may clear them.
        checkNoBackupMarker(context)
    }

    /**
     * Type 9 picks an AdLoader from data.loadMethod, starts it and registers it on the controller.
     * Value 1 gives a SequentialLoader and 5 a ConcurrentLoader. Values for which isBidding is
     * true are remapped and then choose a loader by earlier errors. Anything else gets a
     * DefaultLoader.
     */
    constructor(controller: AdController, callback: AdLoadCallback, data: ControllerData, errors: List<AdErrorInfo>) {
        type = 9
        // Compared with 11 below when no 50001 error was seen; because 9 never equals 11, that
        // case always yields a WaterfallLoader.
        val defaultMethod = 9
        val loadMethod = data.loadMethod
        if (loadMethod == 1) {
            target = SequentialLoader(controller, callback, callback, data, errors)
        } else if (loadMethod == 5) {
            target = ConcurrentLoader(controller, callback, callback, data, errors)
        } else if (LoadMethods.isBidding(loadMethod)) {
            val adType = controller.adType
            // Rewrites loadMethod on the shared data before any loader is built from it: ad types
            // 3 and 4 get 8, all others get 7. The local loadMethod keeps the value read before
            // the rewrite for the checks below.
            data.loadMethod = if (adType != 3 && adType != 4) 7 else 8
            // Count earlier failures by error code to pick the loading strategy.
            var noFillCount = 0
            var hasOtherFailure = false
            for (error in errors) {
                val errorCode = (error as BaseAdErrorInfo).platformId
                if (errorCode == 50002) {
                    noFillCount++
                    continue
                }
                if (errorCode == 50001) {
                    hasOtherFailure = true
                }
            }
            // Example: codes 50002, 50002, 50002, 50002, 50001 give noFillCount 4 and
            // hasOtherFailure true. A loadMethod of 11 then builds a BiddingLoader, and any other
            // value a WaterfallLoader. Without a 50001 error this branch always builds a
            // WaterfallLoader.
            if (noFillCount > 3) {
                controller.fallbackLoading = true
                if ((if (hasOtherFailure) loadMethod else defaultMethod) == 11) {
                    target = BiddingLoader(controller, callback, callback, data)
                } else {
                    target = WaterfallLoader(controller, callback, callback, data)
                }
            } else if (loadMethod == 11) {
                controller.fallbackLoading = true
                target = BiddingLoader(controller, callback, callback, data)
            } else {
                target = DefaultLoader(controller, callback, callback, data, errors)
            }
        } else {
            target = DefaultLoader(controller, callback, callback, data, errors)
        }
        // The cast assumes each loader class built above is an AdLoader. start runs before
        // setLoader hands the loader to the controller.
        val loader = target as AdLoader
        loader.start()
        controller.setLoader(loader)
    }

    /**
     * Wraps an existing object under a caller-chosen role; buildTraceMetric, for example, wraps
     * each subtrace as type 4.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Type 27 holds the activity whose notifications handleLaunchIntent cancels.
     */
    constructor(activity: Activity) {
        this.type = 27
        this.target = activity
    }

    /**
     * Ignores its argument and delegates with type 7, which yields an empty java.util.ArrayDeque.
     */
    constructor(ignored: Any?) : this(7)

    /**
     * Stores the loaded holder in the store's loadedAds map, keyed by adId. Type 14 casts the
     * holder as an interstitial, 15 as rewarded, and any other type as an app-open holder. A later
     * load for the same adId replaces the earlier entry.
     */
    override fun onAdLoaded() {
        when (type) {
            14 -> {
                val request = target as t0_2
                ((request.d_3 as AdCache).loadedAds as MutableMap<Any?, Any?>)[(request.c as AdRequest).adId] =
                    request.b_3 as InterstitialAdHolder
            }

            15 -> {
                val request = target as t0_2
                ((request.d_3 as AdCache).loadedAds as MutableMap<Any?, Any?>)[(request.c as AdRequest).adId] =
                    request.b_3 as RewardedAdHolder
            }

            else -> {
                val request = target as t0_2
                ((request.d_3 as AdCache).loadedAds as MutableMap<Any?, Any?>)[(request.c as AdRequest).adId] =
                    request.b_3 as AppOpenAdHolder
            }
        }
    }

    /**
     * Inserts a string into the rope balancer's prefix stack, merging smaller prefixes as needed.
     */
    fun addToRope(byteString: ByteString) {
        // Balanced strings are placed whole. An unbalanced rope is split in the else branch and
        // each half is added recursively.
        if (byteString.isBalanced()) {
            val size = byteString.size()
            // binarySearch returns -(insertionPoint)-1 when size is not an exact entry. The
            // adjustment turns that into the index of the largest minimum length not above size.
            // Example: for a table beginning 1, 1, 2, 3, 5, 8 and size 4, the search returns -5,
            // and depthBin becomes 3.
            var depthBin = Arrays.binarySearch(RopeByteString.minLengthByDepth, size)
            if (depthBin < 0) {
                depthBin = -(depthBin + 1) - 1
            }
            // Minimum length one depth up. A stack top shorter than this is too small to sit
            // beneath the new piece, so it gets merged.
            val binEnd = RopeByteString.minLength(depthBin + 1)
            val roots = target as ArrayDeque<ByteString>

            // Either a concat node is appropriate or we just have a small leaf string.
            if (!roots.isEmpty() && roots.peek().size() < binEnd) {
                val binStart = RopeByteString.minLength(depthBin)
                var newTree: ByteString = roots.pop()
                // Folds every stacked tree shorter than this bin's minimum into newTree, putting
                // each popped tree on the left, because earlier pushes hold earlier bytes.
                while (!roots.isEmpty() && roots.peek().size() < binStart) {
                    val left = roots.pop()
                    newTree = RopeByteString(left, newTree)
                }
                // Appends the new string, then keeps folding stack entries in while each is
                // shorter than the minimum length one depth above the rope's current total.
                var rope = RopeByteString(newTree, byteString)
                while (!roots.isEmpty()) {
                    var ropeBin = Arrays.binarySearch(RopeByteString.minLengthByDepth, rope.totalLength)
                    if (ropeBin < 0) {
                        ropeBin = -(ropeBin + 1) - 1
                    }
                    ropeBin++
                    val ropeBinEnd = RopeByteString.minLength(ropeBin)
                    // Stops once the top is large enough, which keeps deeper stack entries at
                    // least as long as the ones above them.
                    if (roots.peek().size() >= ropeBinEnd) {
                        break
                    }
                    val left = roots.pop()
                    rope = RopeByteString(left, rope)
                }
                roots.push(rope)
                return
            }
            // Reached when the stack is empty or its top is already large enough; the string
            // becomes its own entry.
            roots.push(byteString)
        } else {
            // Only a RopeByteString is split here. Any other unbalanced ByteString type throws
            // IllegalArgumentException.
            if (byteString !is RopeByteString) {
                throw IllegalArgumentException(
                    "Has a new type of ByteString been created? Found " + byteString.javaClass.toString()
                )
            }
            // Left goes before right so that stack order keeps the bytes in order.
            addToRope(byteString.left)
            addToRope(byteString.right)
        }
    }

    /**
     * Each visible view starts polling with a fresh entry, unless it has no tracked impression
     * (then it is dropped) or it is already polling that same impression. Invisible views stop
     * polling. The next poll is scheduled in every case, even when both lists are empty.
     */
    override fun onVisibilityChanged(visibleViews: ArrayList<View>, invisibleViews: ArrayList<View>) {
        for (view in visibleViews) {
            val tracker = target as ImpressionTracker
            val impression = tracker.trackedViews[view]
            if (impression == null) {
                tracker.removeView(view)
                continue
            }
            val pollingImpression = tracker.pollingViews[view]
            // Matching on the item keeps an existing entry for this impression instead of
            // replacing it.
            if (pollingImpression != null && impression == pollingImpression.item) {
                continue
            }
            tracker.pollingViews[view] = PollingImpression(impression)
        }
        for (view in invisibleViews) {
            (target as ImpressionTracker).pollingViews.remove(view)
        }
        (target as ImpressionTracker).scheduleNextPoll()
    }

    @Throws(IOException::class)
    override fun getChannel(): FileChannel {
        val fd = target as ParcelFileDescriptor
        // statSize is -1 when the descriptor is not a regular file, such as a pipe or socket. The
        // descriptor is closed before throwing. Otherwise the AutoCloseInputStream takes ownership
        // and closes it when the stream closes.
        if (fd.statSize == -1L) {
            fd.close()
            throw IllegalArgumentException("Not a file: $fd")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(fd).channel
    }

    override fun create(spec: ComponentSpec): Component {
        // Returns a new DefaultComponent on each call; type and target play no part.
        return DefaultComponent(spec)
    }

    /**
     * Locks on this, as does the emptiness check in checkNoBackupMarker. commit writes
     * synchronously before returning.
     */
    @Synchronized
    fun clearPrefs() {
        (target as SharedPreferences).edit().clear().commit()
    }

    override fun encode(
        contents: String?, format: BarcodeFormat, width: Int, height: Int, hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        // Any format other than UPC-A makes require throw IllegalArgumentException. Example: the
        // 12-digit 012345678905 becomes the 13-digit 0012345678905 for the EAN-13 writer.
        require(format == BarcodeFormat.UPC_A) { "Can only encode UPC-A, but got $format" }
        val encoder = target as EAN13Writer
        // Transform a UPC-A code into the corresponding EAN-13 code by prefixing a zero.
        return encoder.encode(
            "0$contents",
            BarcodeFormat.EAN_13,
            width,
            height,
            hints
        )
    }

    override fun encode(contents: String?, format: BarcodeFormat, width: Int, height: Int): BitMatrix {
        // Delegates with null hints.
        return encode(contents, format, width, height, null)
    }

    /**
     * Copies the Trace in target into a TraceMetric proto. It copies the name, the wall-clock
     * start, the duration, counters, subtraces, custom attributes and the non-null sessions.
     */
    fun buildTraceMetric(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        val trace = target as Trace
        builder.setName(trace.name)
        builder.setClientStartTimeUs(trace.startTime.wallClockMicros)
        val startTime: Timer = trace.startTime
        val endTime: Timer = trace.endTime
        // Duration is the difference of the two high-resolution readings. Example: 5000 and 7500
        // give 2500.
        builder.setDurationUs(endTime.highResTime - startTime.highResTime)
        for (counter in trace.counterNameToCounterMap.values) {
            builder.putCounter(counter.name, counter.count.get())
        }
        val subtraces = trace.subtraces
        if (subtraces.isNotEmpty()) {
            for (subtrace in subtraces) {
                // Each subtrace is wrapped as type 4 and converted by this same method, so nesting
                // recurses to any depth.
                builder.addSubtrace(MultiRoleHandler(subtrace, 4).buildTraceMetric())
            }
        }
        val attributes = trace.attributes
        // copyOnWrite comes before mutating builder.instance directly, so a message already built
        // from this builder is not changed.
        builder.copyOnWrite()
        TraceMetric.mutableCustomAttributes(builder.instance as TraceMetric).putAll(attributes)
        // Copies the sessions while holding the list's lock, so concurrent additions cannot change
        // it during iteration. Null entries are skipped.
        val sessionsList = synchronized(trace.sessions) {
            val sessions = ArrayList<PerfSession>()
            for (session in trace.sessions) {
                if (session != null) {
                    sessions.add(session)
                }
            }
            Collections.unmodifiableList(sessions)
        }
        // When buildAndSort returns null, no sessions are added to the metric.
        val perfSessions: Array<PerfSessionProto>? = PerfSession.buildAndSort(sessionsList)
        if (perfSessions != null) {
            val traceSessions: List<PerfSessionProto> = Arrays.asList(*perfSessions)
            builder.copyOnWrite()
            TraceMetric.addAllPerfSessions(builder.instance as TraceMetric, traceSessions)
        }
        return builder.build() as TraceMetric
    }

    // The key type is erased at runtime, so any enum type satisfies the compiler here.
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        // Builds an empty EnumMap for a type like EnumMap<K, V>. A raw type, or a key argument
        // that is not a plain Class, throws JsonIOException.
        val mapType = target as Type
        if (mapType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $mapType")
        }
        val keyType = mapType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $mapType")
        }
        return EnumMap<BarcodeFormat, Any?>(keyType as Class<BarcodeFormat>)
    }

    /**
     * Uses a marker file in the no-backup directory, which Android excludes from backups, to
     * detect preferences restored onto a device. The first time the marker is created, any
     * existing entries are cleared.
     */
    fun checkNoBackupMarker(context: Context) {
        val backupDir = ContextCompat.getNoBackupFilesDir(context)
        val checkFile = File(backupDir, "com.google.android.gms.appid-no-backup")
        if (checkFile.exists()) {
            return
        }
        try {
            // createNewFile returns false if the file appeared meanwhile, so only the caller that
            // creates the marker checks and clears.
            if (checkFile.createNewFile()) {
                // Reads under the same lock that clearPrefs takes.
                val empty: Boolean = synchronized(this) {
                    (target as SharedPreferences).all.isEmpty()
                }
                // A missing marker with existing prefs means they came back from a backup.
                if (!empty) {
                    clearPrefs()
                }
            }
        } catch (e: IOException) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                e.message
            }
        }
    }

    /**
     * Keeps the five most recent timestamps and reports whether the oldest of them is less than ten seconds old.
     */
    @Synchronized
    fun isRateLimited(): Boolean {
        // Nothing is added here; the method only trims and reads the deque. Each call cuts it to
        // the newest five entries. With fewer than five, expiredCount is negative and the result
        // is false. Example: five entries whose oldest is 4000 ms old give true; if the oldest is
        // 12000 ms old, false.
        val queue = target as kotlin.collections.ArrayDeque<Long>
        val expiredCount = queue.size - 5
        if (expiredCount > 0) {
            for (i in 0 until expiredCount) {
                queue.removeFirst()
            }
        }
        return if (expiredCount >= 0) {
            val now = System.currentTimeMillis()
            val head: Long? = queue.firstOrNull()
            now - (head ?: 0L) < 10000L
        } else {
            false
        }
    }

    /**
     * Type 24 shows the title-less dialog. Any other type is cast to SimpleDialog, shown, and then
     * reported as an analytics event.
     */
    fun showDialog() {
        when (type) {
            24 -> {
                (target as SimpleNoTitleDialog).show()
            }

            else -> {
                (target as SimpleDialog).show()
                Analytics.reportEvent("restore_purchases_logged_alert", null)
            }
        }
    }

    /**
     * Takes and releases target's monitor with nothing inside, so the call waits for any thread
     * that currently holds that lock.
     */
    fun syncOnClient() {
        val obj = target as okhttp3.g_2
        synchronized(obj) {
        }
    }

    /**
     * Logs first-open events, records cold versus hot start, and logs app_open and push-click
     * events. It then clears notifications and, when ads are enabled, sets shared flags from the
     * launch and the notice action.
     */
    fun handleLaunchIntent(intent: Intent) {
        val mmkv: MMKV = Prefs.store
        // Each key defaults to true, so its event fires while the key reads true. The edit right
        // after passes a BooleanPrefSetter with false.
        if (mmkv.getBoolean("pref_first_open", true)) {
            Analytics.logEvent("start_pv", null)
            MmkvExtensions.edit(mmkv, BooleanPrefSetter(false, 9))
        }
        if (mmkv.getBoolean("pref_first_open_time", true)) {
            MmkvExtensions.edit(mmkv, BooleanPrefSetter(false, 10))
            Analytics.logEvent("first_open_time", null)
        }
        // Read, then cleared, so only the first call after the flag is set sees a cold start.
        val coldStart = MivaTiaApplication.isColdStart
        MivaTiaApplication.isColdStart = false

        val fromPush = intent.getStringExtra("action") != null
        // Push launches log app_open only when startedCount does not exceed stoppedCount. Icon
        // launches always log it.
        if (fromPush) {
            if (!(AppGlobals.startedCount > AppGlobals.stoppedCount)) {
                Analytics.logEvent(
                    "app_open",
                    mapOf(
                        "from" to "push",
                        "type" to if (!coldStart) "hotstart" else "coldstart",
                    )
                )
            }
        } else {
            Analytics.logEvent(
                "app_open",
                mapOf(
                    "from" to "icon",
                    "type" to if (!coldStart) "hotstart" else "coldstart",
                )
            )
        }

        // clear push message
        NotificationManagerCompat.from(target as Activity).cancelAll()
        // A missing action becomes an empty string for createAction. The click event below is
        // logged only when the extra is present.
        val noticeAction: NoticeAction = NoticeActions.createAction(intent.getStringExtra("action") ?: "")
        val clickedAction = intent.getStringExtra("action")
        if (clickedAction != null) {
            val contentFrom = intent.getStringExtra("content_from") ?: ""
            val contentId = intent.getStringExtra("content_id") ?: ""
            Analytics.logEventWithParams(
                "fcm_notice_click",
                "action", clickedAction,
                "content_from", contentFrom,
                "content_id", contentId,
            )
        }
        if (AdSwitch.isEnabled()) {
            val showSplash: Boolean
            // A splash is considered only for a cold start that is not from a push and not
            // relaunched from recents, and only when no splash is already showing.
            if (!fromPush && (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 && coldStart) {
                showSplash = !SplashAdManager.isShowing()
            } else {
                showSplash = false
            }
            com.facebook.internal.j_2.h = showSplash
            com.facebook.internal.j_2.g = showSplash

            val matches = noticeAction.shouldHandleIntent(intent)
            com.facebook.internal.j_2.f = noticeAction.resolveResultCode(intent)
            // Any result code other than -1 sets e to false. With ads disabled, e is set to false
            // unconditionally.
            if (com.facebook.internal.j_2.f != -1) {
                com.facebook.internal.j_2.e = false
            }

            // Posts an AppEvent only when the notice action matches the intent and ads are
            // enabled.
            if (matches) {
                EventBus.post(AppEvent(1, null, 1))
            }
        } else {
            com.facebook.internal.j_2.e = false
        }
    }

    /**
     * Type 12 reports the banner wrapper held in target, and any other type the native wrapper;
     * the SDK's ad argument is not used.
     */
    override fun onAdClicked(ad: Ad) {
        when (type) {
            12 -> {
                val bannerAd: BaseAd = target as AvazuBannerAd
                bannerAd.listener.onAdClick(bannerAd)
            }

            else -> {
                val nativeAd: BaseAd = target as LandavikNativeAd
                nativeAd.listener.onAdClick(nativeAd)
            }
        }
    }

    override fun onAdRequest(ad: Ad) {
        when (type) {
            12 -> {
                val bannerAd: BaseAd = target as AvazuBannerAd
                bannerAd.controller.loadListener.onAdRequest(bannerAd)
            }

            else -> {
                val nativeAd: BaseAd = target as LandavikNativeAd
                nativeAd.controller.loadListener.onAdRequest(nativeAd)
            }
        }
    }

    /**
     * loadHandled lets only the first load result through, so a failure after a success, or a
     * second failure, is dropped. The SDK code and message are wrapped together with the wrapper
     * ad.
     */
    override fun onAdLoadFailure(ad: Ad, error: AdError) {
        when (type) {
            12 -> {
                if (!(target as AvazuBannerAd).loadHandled) {
                    (target as AvazuBannerAd).loadHandled = true
                    val bannerAd: BaseAd = target as AvazuBannerAd
                    val observer = bannerAd.controller.loadListener
                    observer.onAdLoadFailure(bannerAd, AdLoadError(bannerAd, error.errorCode, error.errorMessage))
                }
            }

            else -> {
                if (!(target as LandavikNativeAd).loadHandled) {
                    (target as LandavikNativeAd).loadHandled = true
                    val nativeAd: BaseAd = target as LandavikNativeAd
                    val observer = nativeAd.controller.loadListener
                    observer.onAdLoadFailure(nativeAd, AdLoadError(nativeAd, error.errorCode, error.errorMessage))
                }
            }
        }
    }

    override fun onAdLoadSuccess(ad: Ad) {
        when (type) {
            12 -> {
                // The banner view is shown before the load listener hears of the success.
                if (!(target as AvazuBannerAd).loadHandled) {
                    (target as AvazuBannerAd).loadHandled = true
                    val bannerAd = target as AvazuBannerAd
                    bannerAd.showAdView(bannerAd.adView as AdView)
                    val t: BaseAd = target as AvazuBannerAd
                    t.controller.loadListener.onAdLoadSuccess(t)
                }
            }

            else -> {
                if (!(target as LandavikNativeAd).loadHandled) {
                    (target as LandavikNativeAd).loadHandled = true
                    val iAd = target as LandavikNativeAd
                    val nativeAdData = (iAd.adObject as NativeAd).nativeAdData
                    // Missing native data still reports success and leaves the text and image
                    // fields as they were.
                    if (nativeAdData != null) {
                        iAd.iconUrl = nativeAdData.iconUrl
                        iAd.imageUrl = nativeAdData.mainImageUrl
                        iAd.title = nativeAdData.title
                        iAd.description = nativeAdData.body
                        iAd.callToAction = nativeAdData.callToAction
                    }
                    val t: BaseAd = target as LandavikNativeAd
                    t.controller.loadListener.onAdLoadSuccess(t)
                }
            }
        }
    }

    /**
     * Show and close events are not forwarded.
     */
    override fun onAdShow(ad: Ad) {}

    override fun onAdClose(ad: Ad) {}

    override fun onPaidEvent(value: AdValue) {
        // Reports the paid value, taking the revenue source from the target field of the object
        // held in target.
        AdRevenueReporter.reportAdValue((target as RevenueAd).target as RevenueSource, value)
    }

    /**
     * Notifies the handler of the reward, without the item's type or amount.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (target as RewardedAdCallbacks).handler.onUserEarnedReward()
    }

    /**
     * Returns null whatever the task's outcome.
     */
    override fun then(task: Task<Any?>): Any? {
        return null
    }

    /**
     * Always returns a completed task holding true, ignoring the input.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }
}
