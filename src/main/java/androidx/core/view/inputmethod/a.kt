/*
 * Holds a single multipurpose callback class, built from a target object b and a selector a_4,
 * that implements many listener, continuation and transform interfaces at once. Every override
 * casts b to the type its case expects and, where one method serves several cases, switches on a_4
 * to choose the branch, with the else branch taking any unlisted value. The covered work includes
 * ad click, reward and consent forwarding, a gzip JSON POST that maps network results to status
 * codes, SQLite event-store maintenance, Task continuations, keyboard height from window insets,
 * paging on pull-to-load and accessibility actions. The class keeps no state beyond its two
 * fields, so a b that does not match a_4 only fails, with ClassCastException, when the callback
 * fires.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.core.view.inputmethod

import android.content.DialogInterface
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.RectF
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.viewModelScope

import com.applovin.exoplayer2.c.i_2
import com.applovin.exoplayer2.e.a_2
import com.applovin.exoplayer2.g.e.n_2
import com.applovin.exoplayer2.i.d_2
import com.applovin.exoplayer2.i.k_2
import com.applovin.exoplayer2.m.m_2
import com.applovin.impl.privacy.a.c_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.ump.FormError
import com.google.firebase.encoders.EncodingException
import com.google.firebase.messaging.v_2
import com.google.firebase.sessions.SessionEvents
import com.google.firebase.sessions.f0_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lanbelor.ads.AmberAdSdkImpl

import adcore.AdControllerRegistry as BaseAd

import aderror.PlatformError

import app.ads.rewarded.RewardedAdController as AdMobRewardAd

import adplatform.AdPlatform
import app.ads.platform.ConsentCallback

import app.banner.BannerAdView as AppLovinBannerAd

import app.applovin.AppLovinInterstitialAdapter as AppLovinInterstitialAd

import app.applovin2.AppLovinNativeAd2 as AppLovinNativeAd

import incentivized.AppLovinAdRewardedAdapter as AppLovinRewardAd

import audience.AudiencePlatform

import callback.ResultCallback

import clock.TimeSource

import configcache.ConfigCache
import configcache.RolloutsState

import configinterop.ConfigComponent

import configregistry.ConfigRegistry

import launcher.CoroutineLauncher
import crashcomponent.ComponentHolder
import crashcomponent.ConfigUpdateListener
import crashcomponent.CrashComponent

import crashreport.ReportWithSession

import com.google.firebase.inject.Provider
import com.google.firebase.inject.Deferred.DeferredHandler
import dialog.ResultDialog

import eventstore.EventMetadata
import eventstore.EventStorage
import eventstore.MetricsStorage
import eventstore.SqlEventStore
import eventstore.StoreFunction
import eventstore.StoreTransaction

import function.ThrowingFunction

import guard.GuardedTask

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import keyboard.KeyboardInsetsListener

import kotlin.text.Charsets

import app.conversation.db.LogUtils as Logger

import logresponse.UploadResponse

import metrics.ClientMetrics

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import rollouts.SuccessNotifier

import runtime.DeliveryContext

import com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import tasks.TaskHandler

import transform.ValueTransformer

import transport.HttpTransportBackend
import transport.SendRequest
import transport.SendResponse

import upload.EventUploader
import upload.StartupRescheduler
import upload.WorkScheduler

import mivatia.ai.databinding.ActivityReportBinding
import mivatia.ai.databinding.FragmentCreateAvatarBinding
import mivatia.ai.databinding.FragmentCreateCharInfoBinding
import mivatia.ai.ui.chat.ChatDetailNewActivity
import mivatia.ai.ui.chat.draw.DrawPanelFragment
import mivatia.ai.ui.chatted.ChattedFragment
import mivatia.ai.ui.home.MateChatFragment
import mivatia.ai.ui.role.create.ui.CreateAvatarViaFragment
import mivatia.ai.ui.role.create.ui.CreateCharInfoFragment
import mivatia.ai.ui.role.report.ReportActivity
import mivatia.ai.ui.role.search.RoleSearchActivity
import mivatia.ai.ui.role.search.RoleTagSearchActivity
import mivatia.ai.ui.role.search.TagSearchLoadTask

/**
 * Callback shared by many call sites; [a_4] selects which handler runs and [b] is the object it acts on.
 */
class a(
    @JvmField val b: Any,
    @JvmField val a_4: Int
) : InputConnectionCompat.OnCommitContentListener, FragmentResultListener,
    CancellationSignal.OnCancelListener, ThrowingFunction, a_2.d, i_2.a<i_2>, m_2.b.a, c_2.a, GuardedTask<Any?>,
    StoreFunction<Any?, Any?>, AccessibilityViewCommand, AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    CornerSizeUnaryOperator, SuccessContinuation<Any?, Any?>, DeferredHandler<Any?>, Continuation<Any?, Any?>,
    ValueTransformer<Any?, Any?>, ConsentCallback, OnUserEarnedRewardListener, AppLovinAdClickListener,
    AudienceNetworkAds.InitListener, OnApplyWindowInsetsListener, OnLoadMoreListener, ActivityResultCallback<Any?>,
    ResultCallback, NestedScrollView.OnScrollChangeListener, OnRefreshListener {

    /**
     * Hands b, as the ad SDK implementation, and the form error, which may be null, to the static
     * consent-result method.
     */
    override fun onResult(e: FormError?) {
        AmberAdSdkImpl.deliverShowConsentFormUmpResult(b as AmberAdSdkImpl, e)
    }

    /**
     * Picks the ad wrapper by a_4: 1 is the banner, 2 the interstitial, 3 the native ad, and any
     * other value the rewarded adapter. For example, a_4 = 3 casts b to the native ad. The
     * wrapper's eventListener, if set, is told about the click, and the AppLovinAd argument is not
     * used.
     */
    override fun adClicked(appLovinAd: AppLovinAd?) {
        when (a_4) {
            1 -> {
                val ad: BaseAd = b as AppLovinBannerAd
                ad.eventListener?.onAdClicked(ad)
            }
            2 -> {
                val ad: BaseAd = b as AppLovinInterstitialAd
                ad.eventListener?.onAdClicked(ad)
            }
            3 -> {
                val ad: BaseAd = b as AppLovinNativeAd
                ad.eventListener?.onAdClicked(ad)
            }
            else -> {
                val ad: BaseAd = b as AppLovinRewardAd
                ad.eventListener?.onAdClicked(ad)
            }
        }
    }

    /**
     * Serves three cases: a_4 9 sends one request over HTTP, 16 groups cursor rows into the map
     * held in b, and any other value encodes a session event to bytes.
     */
    override fun apply(o: Any?): Any? {
        when (a_4) {
            9 -> {
                val backend = b as HttpTransportBackend
                val request = o as SendRequest
                val url = request.url
                if (Log.isLoggable(com.facebook.share.internal.d.f0("CctTransportBackend"), 4)) {
                    String.format("Making request to: %s", url)
                }
                // Opens a new connection for each request, with nothing shared between calls.
                val connection = request.url.openConnection() as HttpURLConnection
                // HttpURLConnection timeouts are in milliseconds, so connecting may take at most
                // 30 s, while the read timeout comes from the backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed here, so that a 301, 302 or 307 reaches the caller
                // below together with its Location header.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
                // The body is written through a GZIPOutputStream below, so this header matches the
                // bytes sent; Accept-Encoding lets the server reply in gzip, which is undone when
                // the response is read.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is set only when the request carries a key.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The encoder writes the body through a BufferedWriter into the gzip stream,
                    // and use closes the gzip stream and then the connection's output stream, even
                    // when encoding throws.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.requestEncoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException both extend IOException, so these
                    // clauses must stay ahead of the IOException clause, or network failures would
                    // come back as 400 instead of 500.
                    com.facebook.share.internal.d.L("CctTransportBackend",
                        "Couldn't open connection, returning with 500", e)
                    return SendResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    com.facebook.share.internal.d.L("CctTransportBackend",
                        "Couldn't open connection, returning with 500", e)
                    return SendResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    com.facebook.share.internal.d.L("CctTransportBackend",
                        "Couldn't encode request, returning with 400", e)
                    return SendResponse(400, null, 0L)
                } catch (e: IOException) {
                    com.facebook.share.internal.d.L("CctTransportBackend",
                        "Couldn't encode request, returning with 400", e)
                    return SendResponse(400, null, 0L)
                }
                // Reading responseCode waits for the server's reply to the body written above.
                val responseCode = connection.responseCode
                if (Log.isLoggable(com.facebook.share.internal.d.f0("CctTransportBackend"), 4)) {
                    String.format("Status Code: %d", responseCode)
                }
                com.facebook.share.internal.d.D(connection.getHeaderField("Content-Type"),
                    "CctTransportBackend", "Content-Type: %s")
                com.facebook.share.internal.d.D(connection.getHeaderField("Content-Encoding"),
                    "CctTransportBackend", "Content-Encoding: %s")
                // Only 301, 302 and 307 skip this block and go to the Location handling; any other
                // code than 200 returns at once with no wait time, and a 200 reads the body.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return SendResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // The parsed reply supplies the wait before the next request; for
                            // example, a 200 whose body gives 5000 returns SendResponse(200, null,
                            // 5000).
                            val waitMillis = UploadResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                            return SendResponse(responseCode, null, waitMillis)
                        }
                    }
                }
                // A redirect returns its target as a URL and a wait of 0; if Location is absent,
                // the URL constructor throws MalformedURLException.
                val headerField = connection.getHeaderField("Location")
                return SendResponse(responseCode, URL(headerField), 0L)
            }
            // Walks every remaining row: column 0 is the key, and columns 1 and 2 form one
            // EventMetadata added to that key's set, which is created on first sight. For example,
            // rows (7,a,b), (7,c,d) and (9,e,f) leave key 7 with two entries and key 9 with one.
            // The map in b is filled in place, the result is null and the cursor is left open.
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val map = b as MutableMap<Long, MutableSet<EventMetadata>>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set = map[id]
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    set.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
            else -> {
                // b is only cast; the event is encoded by the shared static encoder, and the text
                // is returned as UTF-8 bytes.
                b as com.google.firebase.sessions.j_2
                val event = o as f0_2
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Relative corner sizes pass through unchanged; any other size becomes a fraction of the
     * shorter side of the bounds in b. For example, a 25-unit corner on a 200 by 100 rect becomes
     * RelativeCornerSize(0.25).
     */
    override fun apply(corner: CornerSize): CornerSize {
        val bounds = b as RectF
        return if (corner is RelativeCornerSize) {
            corner
        } else {
            RelativeCornerSize(corner.getCornerSize(bounds) / Math.min(bounds.width(), bounds.height()))
        }
    }

    /**
     * a_4 15 pages the keyword search and any other value pages the tag search. In both cases,
     * reaching the last page turns load-more off instead of loading.
     */
    override fun onLoadMore(layout: RefreshLayout) {
        when (a_4) {
            15 -> {
                val activity = b as RoleSearchActivity
                val model = activity.viewModel
                if (!model.isLastPage) {
                    // The next page is requested with the same keyword; this branch does not check
                    // whether a load is already running.
                    model.load(model.keyword)
                } else {
                    model.loadMoreEnabled.value = false
                }
            }
            else -> {
                val activity = b as RoleTagSearchActivity
                val model = activity.viewModel
                if (!model.isLastPage) {
                    val tag = model.tag
                    // isLoading is set before the launch, so further pulls while a page is loading
                    // start no second load; the task runs in viewModelScope, which is cancelled
                    // when the ViewModel is cleared.
                    if (!model.isLoading) {
                        model.isLoading = true
                        CoroutineLauncher.launch(model.viewModelScope, null, null, TagSearchLoadTask(tag, model, null), 3)
                    }
                } else {
                    model.loadMoreEnabled.value = false
                }
            }
        }
    }

    /**
     * Passes the fragment in b and the layout to the fragment's static refresh handler.
     */
    override fun onRefresh(layout: RefreshLayout) {
        ChattedFragment.handleRefresh(b as ChattedFragment, layout)
    }

    /**
     * a_4 21 stores the provided component into holder.current, replacing any earlier one. Any
     * other value registers the listener in b with the rollouts handler of the "firebase" registry
     * entry and then fetches the cache.
     */
    override fun handle(provider: Provider<Any?>) {
        when (a_4) {
            21 -> {
                val holder = b as ComponentHolder
                Log.isLoggable("FirebaseCrashlytics", 3)
                val component = provider.get() as CrashComponent
                holder.current.set(component)
            }
            else -> {
                val listener = b as ConfigUpdateListener
                val handler = ((provider.get() as ConfigComponent) as ConfigRegistry).get("firebase").rolloutsHandler
                @Suppress("UNCHECKED_CAST")
                (handler.e as MutableSet<Any?>).add(listener)
                val task = (handler.b as ConfigCache).fetch()
                task.addOnSuccessListener(handler.d as Executor, SuccessNotifier(handler, task, 0, listener))
                Log.isLoggable("FirebaseCrashlytics", 3)
            }
        }
    }

    /**
     * Each case runs work against the SQL event store and, like the other cases, casts b to the
     * storage type it needs.
     */
    override fun execute(): Any? {
        when (a_4) {
            10 -> {
                val store = (b as EventStorage) as SqlEventStore
                // The cutoff is the current wall-clock time minus the configured maximum age; for
                // example, a now of 1,000,000 ms and a max age of 600,000 ms give 400,000. The
                // work built from the store and this cutoff runs in one transaction, and its Int
                // result is returned.
                val cutoff = (store.wallClock as TimeSource).now() - store.config.maxAgeMillis
                return store.inTransaction(com.applovin.exoplayer2.a.l_2(store, cutoff, 1)) as Int
            }
            11 -> {
                val store = (b as EventUploader).metricsStore as SqlEventStore
                // Runs StoreTransaction against the uploader's metrics store in a transaction; the
                // result is discarded and null is returned.
                store.inTransaction(StoreTransaction(store, 0))
                return null
            }
            12 -> {
                val store = (b as MetricsStorage) as SqlEventStore
                val builder = v_2(1)
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.getDb()
                // A transaction is opened by hand around the read of the log_event_dropped table,
                // whose rows are folded through the callback built from the store, the map and the
                // builder.
                database.beginTransaction()
                val metrics: ClientMetrics
                try {
                    metrics = SqlEventStore.withCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()),
                        com.applovin.exoplayer2.a.v_2(store, map, 7, builder)
                    ) as ClientMetrics
                    // The transaction is marked successful only after the cursor has been fully
                    // read, so an exception from withCursor rolls it back.
                    database.setTransactionSuccessful()
                } finally {
                    // endTransaction runs in finally, so the transaction is closed on success and
                    // on failure alike.
                    database.endTransaction()
                }
                return metrics
            }
            else -> {
                val rescheduler = b as StartupRescheduler
                val store = rescheduler.eventStore as SqlEventStore
                @Suppress("UNCHECKED_CAST")
                for (context in store.inTransaction(n_2(11)) as Iterable<DeliveryContext>) {
                    (rescheduler.scheduler as WorkScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * a_4 9 hands the ActivityResult to the chat fragment; any other value ignores the result and
     * calls the dialog's dismiss listener, if set, with a null DialogInterface.
     */
    override fun onActivityResult(result: Any?) {
        when (a_4) {
            9 -> MateChatFragment.handleActivityResult(b as MateChatFragment, result as ActivityResult)
            else -> {
                val dialog = b as ResultDialog
                val listener: DialogInterface.OnDismissListener? = dialog.dismissListener
                listener?.onDismiss(null)
            }
        }
    }

    /**
     * Each case computes the keyboard height as the IME bottom inset minus the navigation-bar
     * bottom inset and returns the insets unchanged, so they still reach the child views.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (a_4) {
            6 -> {
                val activity = b as ChatDetailNewActivity
                val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
                // The difference is clamped to 0 before use; for example, an IME inset of 900 and
                // a navigation inset of 120 give 780, while a hidden keyboard (0 and 120) gives
                // -120 and so 0.
                val height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                activity.onKeyboardChanged(visible, if (height >= 0) height else 0)
                return insets
            }
            7 -> {
                val panel = b as DrawPanelFragment
                val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                Logger.log(panel, "$visible, $imeBottom, $navBottom", 4)
                // This case does not clamp, so with the keyboard hidden the panel can receive a
                // negative height such as -120; the three raw values are also passed to Logger
                // first.
                panel.onKeyboardChanged(visible, imeBottom - navBottom)
                return insets
            }
            else -> {
                val listener = b as KeyboardInsetsListener
                val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
                var height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                if (height < 0) {
                    height = 0
                }
                val clamped = if (height >= 0) height else 0
                // The clamped height and the visibility flag go to the listener's onChanged
                // function.
                listener.onChanged.invoke(visible, clamped)
                return insets
            }
        }
    }

    override fun onCancel() {
        // The operation's cancellation signal cancels the operation. Fragment 1.8 cancels within
        // the fragment's container (the view's parent); without a view there is nothing to cancel.
        val operation = b as SpecialEffectsController.Operation
        // A parent that is not a ViewGroup also leaves the safe cast null, and then nothing is
        // cancelled.
        val container = operation.fragment.view?.parent as? android.view.ViewGroup
        if (container != null) {
            operation.cancel(container)
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        // InputConnectionCompat's receive-content listener (its private lambda): the committed
        // content goes to the view's OnReceiveContentListener; true when the view took it.
        val view = b as View
        var extras = opts
        // On API 25 and above, when the IME grants read permission on the URI, the permission is
        // requested before the content is used; if that throws, false is returned and nothing is
        // delivered.
        if (android.os.Build.VERSION.SDK_INT >= 25 &&
            (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        ) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The caller's bundle is copied rather than changed, and the wrapped InputContentInfo
            // is added to the copy.
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfo.unwrap() as android.os.Parcelable?
            )
        }
        // The clip holds one item, the content URI, with the description supplied by the IME.
        val clip = android.content.ClipData(
            inputContentInfo.description, android.content.ClipData.Item(inputContentInfo.contentUri)
        )
        val payload = androidx.core.view.ContentInfoCompat.Builder(
            clip, androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD
        ).setLinkUri(inputContentInfo.linkUri).setExtras(extras).build()
        return ViewCompat.performReceiveContent(view, payload) != null
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        m_2.a(b as m_2, display)
    }

    override fun onFlowCompleted(flow: com.applovin.impl.privacy.a.a) {
        c_2.d(b as c_2, flow)
    }

    /**
     * b must be a function of (String, Bundle); the cast is unchecked, so a function with other
     * parameter types only fails when it is invoked. The key and bundle are passed on unchanged.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("UNCHECKED_CAST")
        (b as Function2<String, Bundle, Unit>).invoke(requestKey, result)
    }

    /**
     * Only a non-null result that reports success counts as success; a null result is also a
     * failure, reported with code -1 and the result's message when there is one.
     */
    override fun onInitialized(result: AudienceNetworkAds.InitResult?) {
        val platform: AdPlatform = b as AudiencePlatform
        if (result != null && result.isSuccess) {
            platform.notifyInitSuccess()
        } else {
            val message = if (result == null) "" else result.message
            platform.notifyInitFailure(PlatformError(-1, message))
        }
    }

    /**
     * a_4 12 and 13 pass the scroll to the avatar and character-info screens' static handlers; any
     * other value updates the report screen's mask.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (a_4) {
            12 -> CreateAvatarViaFragment.handleScroll(b as FragmentCreateAvatarBinding, v, scrollX, scrollY, oldScrollX, oldScrollY)
            13 -> CreateCharInfoFragment.handleScroll(b as FragmentCreateCharInfoBinding, v, scrollX, scrollY, oldScrollX, oldScrollY)
            else -> {
                val activity = b as ReportActivity
                // The last child's bottom edge is compared with the visible bottom (scrollY +
                // height - paddingBottom). For example, a child bottom of 2000, a height of 800
                // and no padding hide the mask only at scrollY 1200. The view must have at least
                // one child.
                val bottom = v.getChildAt(v.childCount - 1).bottom
                val height = v.height
                val atBottom = bottom - (v.scrollY + height - v.paddingBottom) == 0
                val mask = (activity.binding as ActivityReportBinding).view
                mask.visibility = if (atBottom) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val delegate = b as com.google.android.material.textfield.DropdownMenuEndIconDelegate
        val editText: TextView? = delegate.autoCompleteTextView
        if (editText != null) {
            // Only views without an input type change their accessibility importance.
            if (editText.inputType == 0) {
                // With touch exploration on, the end icon is dropped from accessibility; with it
                // off, the icon is made important again.
                val important = if (enabled) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
                ViewCompat.setImportantForAccessibility(delegate.endIconView, important)
            }
        }
    }

    /**
     * The reward item is ignored; the controller in b is itself passed to its listener as the
     * earning ad.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        val ad: BaseAd = b as AdMobRewardAd
        ad.listener.onUserEarnedReward(ad)
    }

    /**
     * Cycles the bottom sheet's state when the handle is activated through accessibility,
     * returning true only when a new state was set.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val handle = b as BottomSheetDragHandleView
        if (handle.interactable) {
            // interactable is only set while the handle has a behavior.
            val dragHandleBehavior = handle.bottomSheetBehavior ?: return false
            // Half-expansion is possible only when the sheet is not fit to contents. With it
            // possible, collapsed and expanded both go to half-expanded; without it, collapsed and
            // expanded swap. Any other state goes to expanded when clickToExpand is set and to
            // collapsed otherwise.
            val canHalfExpand = !dragHandleBehavior.isFitToContents
            val state = dragHandleBehavior.state
            val next: Int = if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED
            } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            } else if (!handle.clickToExpand) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
            dragHandleBehavior.setState(next)
            return true
        }
        return false
    }

    /**
     * a_4 5 passes the buffer to a static method of b's class, and any other value calls b's own
     * releaseOutputBuffer; the buffer must be a k_2 in both cases, or the cast throws.
     */
    override fun releaseOutputBuffer(outputBuffer: i_2) {
        when (a_4) {
            5 -> com.applovin.exoplayer2.i.c_2.a(b as com.applovin.exoplayer2.i.c_2, outputBuffer as k_2)
            else -> (b as d_2).releaseOutputBuffer(outputBuffer as k_2)
        }
    }

    /**
     * a_4 23 handles an enqueued report, 24 releases a waiting thread, and any other value turns a
     * bundle reply into a token string or an IOException.
     */
    override fun then(task: Task<Any?>): Any? {
        when (a_4) {
            23 -> {
                b as TaskHandler
                // On success, the report file is deleted and true is returned even when deletion
                // fails, in which case only a warning is logged; a failed task logs its exception
                // and returns false.
                if (task.isSuccessful) {
                    val result = task.result as ReportWithSession
                    val sessionId = result.sessionId
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val file: File = result.reportFile
                    if (file.delete()) {
                        file.path
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        Log.w("FirebaseCrashlytics",
                            "Crashlytics could not delete report file: " + file.path, null)
                    }
                    return true
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    task.exception)
                return false
            }
            24 -> {
                val latch = b as CountDownLatch
                // The latch is counted down whether the task succeeded or failed, and null is
                // returned.
                latch.countDown()
                return null
            }
            else -> {
                b as TaskHandler
                // getResult rethrows a task failure of type IOException; a null bundle is treated
                // as SERVICE_NOT_AVAILABLE.
                val result: BaseBundle = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // registration_id is checked first, then unregistered, and either value is
                // returned as is. Otherwise an error of "RST" becomes INSTANCE_ID_RESET, any other
                // error text becomes the exception message, and no error at all logs the bundle
                // and throws SERVICE_NOT_AVAILABLE.
                var string = result.getString("registration_id")
                if (string == null) {
                    string = result.getString("unregistered")
                    if (string == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    /**
     * Hands the time to b's an method and returns its result.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (b as com.applovin.exoplayer2.e.p_2).an(timeUs)
    }

    /**
     * Ignores the incoming result and returns an already completed Task whose value is the
     * RolloutsState held in b.
     */
    override fun then(result: Any?): Task<Any?> {
        val rollouts = b as RolloutsState
        return Tasks.forResult(rollouts)
    }
}
