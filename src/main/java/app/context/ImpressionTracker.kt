/*
 * Gathers static helpers behind an abstract class whose only instance member is execute. The
 * longest path handles a received push message: handleReceivedMessage asks hasAnalyticsFlag
 * whether to log a receive event through logAnalyticsEvent, then, when isExportToBigQueryEnabled
 * agrees, builds a delivery event from the intent extras and schedules it on a transport.
 * trackAdRevenue turns an ad's eCPM into a revenue record and hands it to the statistics manager.
 * The remaining helpers are independent utilities for shared flows, ring-buffer arrays, capacity
 * clamping, HTTP requests, primitive wrapper classes, commonmark text node merging, path
 * normalization and image loading through mEngine, which must be assigned before loadImageInto
 * runs.
 */
package app.context

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView

import app.ads3.AdConfigManager as ControllerConfig
import adcore.AdControllerRegistry as AdInstance
import launcher.CoroutineLauncher as AdPlatforms
import adprice.AdPriceHelper
import com.google.firebase.analytics.connector.AnalyticsConnector as AnalyticsLibrary
import com.google.firebase.analytics.connector.AnalyticsConnector as AnalyticsLogger
import app.firebase2.PopupState
import ad.bidding.FacebookBidController as BiddingAdapter
import com.renrafen.lib.statistical.StatisticalManager
import com.renrafen.lib.statistical.bean.AdRevenueBean
import com.google.android.datatransport.Priority
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.reporting.MessagingClientEvent.Event
import com.google.firebase.messaging.reporting.MessagingClientEvent.MessageType
import com.google.firebase.messaging.reporting.MessagingClientEvent.SDKPlatform
import com.lanbelor.ads.data.ControllerData
import com.unity.biddingkit.http.client.HttpRequestException
import com.google.firebase.messaging.reporting.MessagingClientEvent as DeliveryEvent
import com.google.firebase.messaging.reporting.MessagingClientEventExtension as DeliveryEventEnvelope
import app.dispatch.CallbackDispatcher
import enums.EntriesList
import com.unity.biddingkit.http.client.AndroidHttpClient
import com.unity.biddingkit.http.client.HttpRequest
import com.unity.biddingkit.http.client.HttpResponse
import com.unity.biddingkit.http.util.HttpStatusSets
import image.ImageEngine
import imageimpl.DefaultImageEngine
import com.google.firebase.installations.a as InstallationsHolder
import org.commonmark.node.Node
import org.commonmark.node.Text
import notifications.NotificationBundles
import app.ads.callback.ExtensibleAd as IBiddingVirtualValue
import com.google.firebase.messaging.reporting.MessagingClientEventExtension.Builder as SessionConfig
import transport.Encoding
import transport.ProductData
import transport.TransportEvent
import transport.TransportFactory
import transport.TransportFactory as TransportFactoryProvider

import java.util.concurrent.ExecutionException

import kotlinx.coroutines.channels.BufferOverflow

abstract class ImpressionTracker {
    companion object {
        /**
         * Must be assigned before loadImageInto is called, since reading it earlier throws
         * UninitializedPropertyAccessException, and loadImageInto also requires it to be a
         * DefaultImageEngine.
         */
        lateinit var mEngine: ImageEngine

        @JvmField
        val noValue = com.android.billingclient.api.c_2("NO_VALUE", 8, 0)

        @JvmStatic
        fun <T> createSharedFlow(
            replay: Int,
            extraBufferCapacity: Int,
            onBufferOverflow: BufferOverflow
        ): kotlinx.coroutines.flow.MutableSharedFlow<T> {
            require(replay >= 0) { "replay cannot be negative, but was $replay" }
            require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
            // A strategy other than SUSPEND needs buffer slots to drop from, so when replay and
            // extraBufferCapacity are both 0 only SUSPEND is accepted.
            require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
            }
            val bufferCapacity0 = replay + extraBufferCapacity
            val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow
            // Subtracting replay gives back the original extraBufferCapacity unless the sum
            // overflowed, in which case the extra capacity shrinks to Int.MAX_VALUE - replay so
            // the total stays representable.
            return kotlinx.coroutines.flow.MutableSharedFlow(replay, bufferCapacity - replay, onBufferOverflow)
        }

        /**
         * With no replay, no extra buffer and SUSPEND, an emitter waits until every current
         * subscriber has taken the value.
         */
        @JvmStatic
        fun <T> createDefaultSharedFlow(): kotlinx.coroutines.flow.MutableSharedFlow<T> =
            createSharedFlow(0, 0, BufferOverflow.SUSPEND)

        /**
         * Masking with size - 1 wraps the index into range only when size is a power of two; for
         * example size 8 and index 13 give 13 and 7 = 5. The Long is truncated to Int before
         * masking.
         */
        @JvmStatic
        fun <T> Array<T?>.getElementAt(index: Long): T? =
            this[index.toInt() and (size - 1)]

        @JvmStatic
        fun <T> createBuffer(capacity: Int): Array<T?> {
            require(capacity >= 0) { "capacity must be non-negative." }
            // The array is created as Array<Any?> and cast, so every slot starts null and its
            // runtime element type is Object whatever T is.
            return arrayOfNulls<Any>(capacity) as Array<T?>
        }

        @JvmStatic
        fun Array<Any?>.fillNulls(from: Int, to: Int) {
            // from is inclusive and to exclusive, so from >= to clears nothing.
            for (i in from until to) this[i] = null
        }

        // Clamps value to [min, 2^30 - 1].
        @JvmStatic
        fun clampCapacity(value: Int, min: Int): Int {
            com.facebook.share.internal.d.h(
                min <= 1073741823,
                "min (%s) must be less than or equal to max (%s)",
                min,
                1073741823
            )
            // For example value 5 with min 10 gives 10, and value Int.MAX_VALUE with min 0 gives
            // 1073741823.
            return Math.min(Math.max(value, min), 1073741823)
        }

        /**
         * Values outside the Int range saturate instead of wrapping, so 3000000000L becomes
         * 2147483647.
         */
        @JvmStatic
        fun Long.toIntClamped() =
            coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

        @JvmStatic
        fun loadImageInto(
            host: Any,
            view: ImageView,
            url: String?,
        ) {
            (mEngine as DefaultImageEngine).loadImage(host, view, url, null)
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): EntriesList<E> = EntriesList(entries)

        // Returns null on any request error.
        @JvmStatic
        fun sendHttpRequest(url: String?): HttpResponse? {
            // Timeouts are in milliseconds, so the connection may take 30 seconds while each read
            // gets 2 seconds.
            val client = AndroidHttpClient(1)
            client.setConnectTimeout(30000)
            client.successCodes = HttpStatusSets.successCodes
            client.retryCodes = HttpStatusSets.retryCodes
            client.setReadTimeout(2000)
            val request = HttpRequest(url)
            var response: HttpResponse? = null
            try {
                response = client.execute(request)
            } catch (e: HttpRequestException) {
                Log.e("AndroidHttpClient", "Unable to send request and got a HttpRequestException: ", e)
            } catch (e: Exception) {
                // Other exceptions are wrapped in an HttpRequestException only for the log entry;
                // nothing is rethrown and response stays null.
                Log.e("AndroidHttpClient", "Unable to send request and got a RuntimeException: ", HttpRequestException(e, null))
            }
            return response
        }

        @JvmStatic
        val Class<*>?.wrapperClass: Class<*>? get() = when (this) {
            Int::class.javaPrimitiveType -> Int::class.javaObjectType
            Float::class.javaPrimitiveType -> Float::class.javaObjectType
            Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
            Double::class.javaPrimitiveType -> Double::class.javaObjectType
            Long::class.javaPrimitiveType -> Long::class.javaObjectType
            Char::class.javaPrimitiveType -> Char::class.javaObjectType
            Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
            Short::class.javaPrimitiveType -> Short::class.javaObjectType
            Void.TYPE -> Void::class.java
            else -> this
        }

        /**
         * Logs the receive event for analytics-flagged intents and exports delivery metrics
         * to BigQuery when enabled.
         *
         * @param intent The received intent.
         */
        @JvmStatic
        fun handleReceivedMessage(intent: Intent?) {
            // hasAnalyticsFlag already returns false for a null intent or the direct-boot action,
            // so intent!! cannot fail here even though this runs before the check below.
            if (hasAnalyticsFlag(intent)) {
                logAnalyticsEvent(intent!!.extras, NotificationParams.ReceivePlatformLogValue)
            }
            // Direct-boot deliveries stop here and are never exported; they also skip the
            // analytics log because hasAnalyticsFlag rejects the same action.
            if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
                return
            }

            // Export message delivery metrics to Big Query if enabled.
            var exportToBigQueryEnabled = isExportToBigQueryEnabled()
            if (exportToBigQueryEnabled) {
                var eventType = Event.MESSAGE_DELIVERED
                // When no factory is available from FirebaseMessaging.m, nothing is exported and
                // only an error is logged.
                var transportFactory = FirebaseMessaging.m.get() as TransportFactory?
                if (transportFactory == null) {
                    Log.e(
                        "FirebaseMessaging",
                        "TransportFactory is null. Skip exporting message delivery metrics to Big Query"
                    )
                } else {
                    var exportDeliveryMetricsToBigQueryMetrics: DeliveryEvent? = null
                    if (intent != null) {
                        // Populate metric fields from intent extras.
                        var extras = intent.getExtras()
                        if (extras == null) {
                            extras = Bundle.EMPTY
                        }
                        var messageType = MessageType.UNKNOWN
                        var sdkPlatform = SDKPlatform.UNKNOWN_OS
                        // The TTL may arrive as an Int or a numeric String, and anything else
                        // yields 0; for example "3600" gives 3600 and "1h" logs a warning and
                        // gives 0.
                        val option = extras["google.ttl"]
                        val ttl = if (option is Int) {
                            option
                        } else if (option is String) {
                            try {
                                option.toInt()
                            } catch (e: NumberFormatException) {
                                Log.w(
                                    Constants.TAG,
                                    "Invalid TTL: " + option
                                )
                                0
                            }
                        } else {
                            0
                        }
                        val to = extras.getString("google.to")
                        // When google.to is empty the value is awaited on the task obtained
                        // through PopupState; Tasks.await blocks the caller and throws
                        // IllegalStateException on the main thread, and execution or interruption
                        // failures are rethrown as RuntimeException.
                        val responseTo = if (TextUtils.isEmpty(to)) {
                            try {
                                Tasks.await(
                                    (PopupState.getInstance()
                                        .get(InstallationsHolder::class.java) as com.google.firebase.installations.a).d()
                                ) as String?
                            } catch (e: ExecutionException) {
                                throw RuntimeException(e)
                            } catch (e: InterruptedException) {
                                throw RuntimeException(e)
                            }
                        } else {
                            to
                        }
                        val app = PopupState.getInstance()
                        app.ensureActive()
                        val packageName = app.applicationContext.packageName
                        sdkPlatform = SDKPlatform.ANDROID
                        messageType =
                            if (NotificationBundles.isNotification(extras)) MessageType.DISPLAY_NOTIFICATION else MessageType.DATA_MESSAGE
                        val messageId = extras.getString("google.message_id") ?: extras.getString("message_id")
                        // Missing ids, collapse keys and labels become empty strings, so the event
                        // never carries null for them.
                        val messageIdStripped = if (messageId == null) "" else messageId
                        val from = extras.getString("from")
                        val topic: String
                        // Only a sender of the form /topics/<name> is kept as the topic, prefix
                        // included; any other sender yields an empty topic.
                        if (from != null && from.startsWith("/topics/")) {
                            topic = from
                        } else {
                            topic = ""
                        }
                        val collapseKey = extras.getString("collapse_key")
                        val collapseKeyStripped = if (collapseKey == null) "" else collapseKey
                        val analyticsLabel = extras.getString("google.c.a.m_l")
                        val analyticsLabelStripped = if (analyticsLabel == null) "" else analyticsLabel
                        val composerLabel = extras.getString("google.c.a.c_l")
                        val composerLabelStripped =
                            if (composerLabel == null) "" else composerLabel
                        // Sender id from the message, else the sender id or app id from the app options.
                        var projectNumber: Long = run projectNumber@{
                            // A sender id or gcmSenderId that fails to parse is logged and falls
                            // through to the next source, while the app id, as the last source,
                            // yields 0 on failure.
                            if (extras.containsKey("google.c.sender.id")) {
                                try {
                                    return@projectNumber java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
                                } catch (e: NumberFormatException) {
                                    Log.w(Constants.TAG, "error parsing project number", e)
                                }
                            }
                            val firebaseApp = PopupState.getInstance()
                            firebaseApp.ensureActive()
                            val options = firebaseApp.options
                            val senderId = options.gcmSenderId
                            if (senderId != null) {
                                try {
                                    return@projectNumber senderId.toLong()
                                } catch (e: NumberFormatException) {
                                    Log.w(Constants.TAG, "error parsing sender ID", e)
                                }
                            }
                            firebaseApp.ensureActive()
                            val appId = options.applicationId
                            // An app id starting with 1: is split on colons and its second part
                            // parsed, so 1:1234:android:abc gives 1234; an empty or unparseable
                            // part gives 0, and any other app id is parsed whole.
                            if (!appId.startsWith("1:")) {
                                try {
                                    appId.toLong()
                                } catch (e: NumberFormatException) {
                                    Log.w(Constants.TAG, "error parsing app ID", e)
                                    0L
                                }
                            } else {
                                val parts = appId.split(":")
                                if (parts.size >= 2) {
                                    val projectPart = parts[1]
                                    if (projectPart.isNotEmpty()) {
                                        try {
                                            projectPart.toLong()
                                        } catch (e: NumberFormatException) {
                                            Log.w(Constants.TAG, "error parsing app ID", e)
                                            0L
                                        }
                                    } else {
                                        0L
                                    }
                                } else {
                                    0L
                                }
                            }
                        }
                        // Values that are not positive are reported as 0.
                        if (projectNumber <= 0) {
                            projectNumber = 0
                        }
                        eventType = Event.MESSAGE_DELIVERED
                        exportDeliveryMetricsToBigQueryMetrics = DeliveryEvent(
                            projectNumber,
                            messageIdStripped,
                            responseTo,
                            messageType,
                            sdkPlatform,
                            packageName,
                            collapseKeyStripped,
                            ttl,
                            topic,
                            eventType,
                            analyticsLabelStripped,
                            composerLabelStripped
                        )
                    }
                    if (exportDeliveryMetricsToBigQueryMetrics != null) {
                        try {
                            // The constant default is used when the intent has no
                            // google.product_id extra.
                            val productId = intent.getIntExtra(
                                "google.product_id",
                                111881503
                            )
                            val productData = ProductData(productId)
                            // Events go to the FCM_CLIENT_EVENT_LOGGING transport with proto
                            // encoding; a RuntimeException while building or scheduling is logged
                            // and swallowed so message handling carries on.
                            val transport =
                                (transportFactory as TransportFactoryProvider).getTransport(
                                    "FCM_CLIENT_EVENT_LOGGING",
                                    Encoding("proto"),
                                    CallbackDispatcher(12)
                                )
                            val sessionConfig = SessionConfig(5)
                            sessionConfig.payload = exportDeliveryMetricsToBigQueryMetrics
                            // The envelope wraps the payload read back from the builder, which is
                            // the delivery event assigned just above.
                            val envelope = DeliveryEventEnvelope(sessionConfig.payload as DeliveryEvent)
                            transport.schedule(
                                TransportEvent(envelope, Priority.DEFAULT, productData),
                                com.applovin.exoplayer2.g.e.n_2(10)
                            )
                        } catch (e: RuntimeException) {
                            Log.w(
                                Constants.TAG,
                                "Failed to send big query analytics payload.",
                                e
                            )
                        }
                    }
                }
            }
        }

        /**
         * Checks whether delivery metrics export to BigQuery is enabled, first in the shared
         * preferences and then in the manifest meta-data.
         *
         * @return true if it's enabled, otherwise false.
         */
        @JvmStatic
        fun isExportToBigQueryEnabled(): Boolean {
            try {
                // This first call only probes: its IllegalStateException turns into false before
                // any preference or meta-data is read.
                PopupState.getInstance()
            } catch (e: IllegalStateException) {
                // Default app isn't initialized.
                return false
            }
            val app = PopupState.getInstance()
            app.ensureActive()
            val context = app.applicationContext
            val prefs = context.getSharedPreferences(
                "com.google.firebase.messaging",
                Context.MODE_PRIVATE
            )
            // A stored preference wins over the manifest: if the key exists its value is returned
            // even when false, and the meta-data is read only when no preference was ever written.
            if (prefs.contains("export_to_big_query")) {
                return prefs.getBoolean("export_to_big_query", false)
            }
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(
                        context.packageName, PackageManager.GET_META_DATA
                    )
                    if (applicationInfo != null
                        && applicationInfo.metaData != null && applicationInfo.metaData.containsKey(
                            "delivery_metrics_exported_to_big_query_enabled"
                        )
                    ) {
                        return applicationInfo.metaData.getBoolean(
                            "delivery_metrics_exported_to_big_query_enabled",
                            false
                        )
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Treated as not enabled.
            }
            // Default is not enabled.
            return false
        }

        /**
         * Logs an FCM analytics event built from the message extras.
         */
        @JvmStatic
        fun logAnalyticsEvent(extras: Bundle?, analyticsEvent: String?) {
            try {
                PopupState.getInstance()
            } catch (e: IllegalStateException) {
                Log.e(
                    Constants.TAG,
                    "Default FirebaseApp has not been initialized. Skip logging event to GA."
                )
                return
            }
            // A null extras bundle is treated as empty, in which case _nmc is the only entry
            // params can receive.
            val analyticsBundle = if ((extras == null)) Bundle() else extras

            // Copy the "google.c.a." fields and the topic from "from".
            val params = Bundle()

            // c_id and c_l are copied whenever present, even when empty, while m_l and m_c below
            // are copied only when non-empty.
            analyticsBundle.getString("google.c.a.c_id").let {
                if (it != null) {
                    params.putString("_nmid", it)
                }
            }

            analyticsBundle.getString("google.c.a.c_l").let {
                if (it != null) {
                    params.putString("_nmn", it)
                }
            }

            analyticsBundle.getString("google.c.a.m_l").let {
                if (!TextUtils.isEmpty(it)) {
                    params.putString("label", it)
                }
            }

            analyticsBundle.getString("google.c.a.m_c").let {
                if (!TextUtils.isEmpty(it)) {
                    params.putString("message_channel", it)
                }
            }

            analyticsBundle.getString("from").let {
                if (it != null && it.startsWith("/topics/")) {
                    params.putString("_nt", it)
                }
            }

            // The timestamp and the use-device-time value are parsed as Int; a value that does not
            // parse is logged and left out, so "abc" adds no _nmt entry.
            analyticsBundle.getString("google.c.a.ts").let {
                if (it != null) {
                    try {
                        params.putInt("_nmt", it.toInt())
                    } catch (e: NumberFormatException) {
                        Log.w(Constants.TAG, "Error while parsing timestamp in GCM event", e)
                    }
                }
            }

            (if (analyticsBundle.containsKey("google.c.a.udt")) analyticsBundle.getString("google.c.a.udt") else null).let {
                if (it != null) {
                    try {
                        params.putInt("_ndt", it.toInt())
                    } catch (e: NumberFormatException) {
                        Log.w(
                            Constants.TAG,
                            "Error while parsing use_device_time in GCM event",
                            e
                        )
                    }
                }
            }

            val messageType = if (NotificationBundles.isNotification(analyticsBundle)) {
                NotificationParams.DisplayServiceType
            } else {
                NotificationParams.DataServiceType
            }

            // The message type is attached only to the receive (_nr) and broadcast (_nf) events.
            if (NotificationParams.ReceivePlatformLogValue == analyticsEvent || NotificationParams.BroadcastActionValue == analyticsEvent) {
                params.putString("_nmc", messageType)
            }

            // Only the string form is built here; nothing is written to the log.
            if (Log.isLoggable(Constants.TAG, Log.DEBUG)) {
                params.toString()
            }

            // Without an analytics connector the event is dropped with a warning instead of
            // failing the caller.
            val analytics = PopupState.getInstance()
                .get(AnalyticsLibrary::class.java) as AnalyticsLibrary?
            if (analytics != null) {
                (analytics as AnalyticsLogger).logEvent(params, NotificationParams.AnalyticsSourceName, analyticsEvent)
            } else {
                Log.w(Constants.TAG, "Unable to log event: analytics library is missing")
            }
        }

        // Joins the text of first..last into first and unlinks the other nodes.
        @JvmStatic
        fun mergeTextNodes(first: Text?, last: Text?, textLength: Int) {
            // Nothing happens when either end is null or both are the same node, and every node
            // after first up to last must be a Text or the cast throws.
            if (first != null && last != null && first !== last) {
                // textLength only sizes the builder up front; a wrong value changes its capacity,
                // not the joined text.
                val builder = StringBuilder(textLength)
                builder.append(first.literal)
                var node: Node? = first.next
                // stop and next are read before any unlinking because unlinking a node clears its
                // links, and reading them afterwards would lose the rest of the run.
                val stop = last.next
                while (node !== stop) {
                    builder.append((node as Text).literal)
                    val next = node.next
                    node.unlink()
                    node = next
                }
                first.literal = builder.toString()
            }
        }

        // Merges each run of adjacent text nodes between fromNode and toNode (inclusive).
        @JvmStatic
        fun mergeAdjacentTextNodes(fromNode: Node?, toNode: Node?) {
            // first and last bound the current run of Text siblings and textLength sums their
            // literals; any other node closes the run, so Text a, Text b, Emphasis, Text c becomes
            // Text "ab", Emphasis, Text c.
            var first: Text? = null
            var last: Text? = null
            var textLength = 0
            var node = fromNode
            while (node != null) {
                if (node is Text) {
                    last = node
                    if (first == null) {
                        first = node
                    }
                    textLength = node.literal.length + textLength
                } else {
                    mergeTextNodes(first, last, textLength)
                    first = null
                    last = null
                    textLength = 0
                }
                // toNode is tested after it has been added to the run, so it is included; if it is
                // never reached the walk continues to the end of the sibling list.
                if (node === toNode) {
                    break
                }
                node = node.next
            }
            // Closes the last run, which a break at toNode or the end of the list leaves unmerged.
            mergeTextNodes(first, last, textLength)
        }

        // Drops empty segments so there are no leading, trailing or doubled slashes.
        @JvmStatic
        fun normalizePath(path: String?): String {
            if (path.isNullOrEmpty()) {
                return ""
            }
            // A path with no leading, trailing or doubled slash, such as a/b, is returned
            // unchanged.
            if (!path.startsWith("/") && !path.endsWith("/") && !path.contains("//")) {
                return path
            }
            val builder = StringBuilder()
            // For example //a//b/ splits into empty, empty, a, empty, b, empty and is rebuilt as
            // a/b, while a path of only slashes gives an empty string.
            for (segment in path.split("/")) {
                if (!TextUtils.isEmpty(segment)) {
                    if (builder.length > 0) {
                        builder.append("/")
                        builder.append(segment)
                    } else {
                        builder.append(segment)
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun trackAdRevenue(ad: AdInstance) {
            trackAdRevenue(ad, null)
        }

        @JvmStatic
        fun trackAdRevenue(ad: AdInstance, networkName: String?) {
            var network = networkName
            val controller = ad.controller
            // A positive virtual price from the controller overwrites the ad's ecpm before the
            // price helper refreshes it; zero or negative prices leave ecpm as it was.
            if (controller is IBiddingVirtualValue) {
                val virtualValue = (controller as BiddingAdapter).getVirtualPrice()
                if (virtualValue > 0.0) {
                    ad.ecpm = virtualValue
                }
            }
            AdPriceHelper.refreshEcpm(ad)
            val ecpm = AdPriceHelper.getEcpm(ad)
            // eCPM is a price per thousand impressions, so it is divided by 1000 and a negative
            // value counts as 0; for example an ecpm of 2.5 gives 0.0025 USD.
            val revenue = (if (ecpm >= 0.0) ecpm else 0.0) / 1000
            val bean = AdRevenueBean()
            bean.setRevenue(revenue, "USD")
            var mediationNetwork = 1
            // Without a given name the network is derived from the platform id, with one fixed
            // name for platform 50001 ads of adType 1.
            if (network == null) {
                network = if (ad.getPlatformId() == 50001 && ad.adType == 1) {
                    "Facebook Native"
                } else {
                    AdPlatforms.platformName(ad.getPlatformId())
                }
            }
            bean.setAdRevenueNetwork(network)
            val map = ControllerConfig.getInstance().loadAdConfig()
            val unitId = ad.adUnitId
            // A missing or empty config map, no entry for the unit or an empty ad list leaves
            // mediationNetwork at 1.
            if (!(map == null || map.isEmpty())) {
                val data = map[unitId] as ControllerData?
                if (data != null) {
                    val adList = data.adList
                    if (!(adList == null || adList.isEmpty())) {
                        // Mediation network 2 only when every ad of the unit is on platform 50027.
                        if (data.adList.all { it.platform == 50027 }) {
                            mediationNetwork = 2
                        }
                    }
                }
            }
            com.lanbelor.ads.utils.g_2.a("onAdRevenue mediationName = " + mediationNetwork + " , networkName = " + network, null)
            bean.setMediationNetwork(mediationNetwork)
            // The ad unit id is reported as both unit and placement.
            bean.setAdRevenueUnit(unitId)
            bean.setAdRevenuePlacement(unitId)
            com.lanbelor.ads.utils.g_2.c("track ad revenue " + bean.getAdRevenueUnit() + " , price is " + bean.getRevenue())
            StatisticalManager.getInstance().trackAdRevenue(bean)
        }

        /**
         * @param intent The received intent
         *
         * @return true if the intent carries the analytics flag "google.c.a.e" = "1", false otherwise.
         */
        @JvmStatic
        fun hasAnalyticsFlag(intent: Intent?): Boolean {
            // Direct-boot intents never count as flagged, so they are never logged as received,
            // and handleReceivedMessage returns before exporting them.
            return intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action
                && "1" == intent.extras?.getString("google.c.a.e")
        }

        /**
         * Log tag shared by the messaging helpers above.
         */
        private object Constants {
            val TAG: String = "FirebaseMessaging"
        }
        /**
         * Values logAnalyticsEvent writes: the source name passed to logEvent, the _nf and _nr
         * event names that decide whether _nmc is added, and the display and data types stored in
         * it.
         */
        private object NotificationParams {
            val AnalyticsSourceName: String = "fcm"

            val BroadcastActionValue: String = "_nf"

            val DataServiceType: String = "data"

            val DisplayServiceType: String = "display"

            val ReceivePlatformLogValue: String = "_nr"
        }

    }

    /**
     * The only abstract member, left to subclasses; every helper above lives in the companion
     * object and needs no instance.
     */
    abstract fun execute()
}
