/*
 * Bundles many unrelated callbacks into one class whose behavior is picked by the mutable kind
 * field: list diffing, a model-loader factory, file opening and closing, color mixing and media
 * data sources. build maps kind to a loader, and the two diff methods compare chat messages more
 * or less strictly depending on kind. The companion holds static helpers that clear and reload
 * session values kept in the default shared preferences under the same keys, register a local
 * broadcast receiver, and normalize values before putting them into a map. attachFocusListener
 * keeps a focus tracker per activity hash and registers it at most once.
 */
package com.google.common.reflect

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.preference.PreferenceManager
import android.view.ViewTreeObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.FacebookSdk
import com.facebook.internal.e_2
import com.google.android.gms.ads.internal.util.zzbv
import com.google.protobuf.z0_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import session2.ChatMessage
import com.drake.brv.listener.ItemDifferCallback as ItemDiffer
import a1.FocusChangeTracker
import b0.EmptyModelLoader
import b0.FunctionModelLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier
import com.bumptech.glide.load.model.GlideUrl
import b0.WrappingModelLoader
import com.bumptech.glide.load.model.FileLoader.FileOpener
import app.wrapper.MultiAdapter
import g1.SessionInfo
import g1.SourceApplicationInfo
import g1.ViewFinder
import app.dialog.MarginPolicy
import app.model.UrlModelLoader
import com.airbnb.lottie.LottieListener
import app.shared.TaggedWrapper
import r2.Defaults
import s4.ColorMath
import s4.ColorProvider
import s4.ColorSwatch
import app.ui.click.ClickHandler
import app.belvera.CrashShieldTracker

/**
 * kind is public and mutable, so changing it after construction changes what build,
 * getChangePayload, areItemsTheSame and type give on the next call.
 */
class z_2(@JvmField var kind: Int) : ItemDiffer, ModelLoaderFactory<Any, Any>, FileOpener<InputStream>, LottieListener<Throwable>, zzbv, ColorProvider, z0_2, MarginPolicy, GlideSupplier<Defaults>, ClickHandler {


    /**
     * Always sets kind 2; the "percentageDiscount" value is read and dropped, so getInt only makes
     * this constructor throw JSONException when that key is missing or not numeric.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(2) {
        json.getInt("percentageDiscount")
    }

    // The second argument only tells this overload apart; kinds other than 10..18 and 21 become 9
    constructor(kind: Int, tag: Int) : this(if (kind == 21 || kind in 10..18) kind else 9)

    override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

    /**
     * Reports kind as stored, including a value already reduced to 9 by the two-argument
     * constructor.
     */
    override val type: Int
        get() {
            return kind
        }

    /**
     * Every branch yields true, so the payload does not depend on kind or on the items.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        return when (kind) {
            0 -> true
            1 -> true
            else -> {
                true
            }
        }
    }


    /**
     * Kinds 0 and 1 wrap a String loader tagged 0 or 1. Kinds 2 and 10 wrap GlideUrl loaders.
     * Kinds 6 to 8 wrap Uri loaders for asset descriptors, parcel descriptors and streams. Kinds 3
     * and 4 wrap this factory, and 9 uses WrappingModelLoader. Kind 5 and any other value give an
     * empty loader; for example kind 21, kept by the two-argument constructor, falls to the else
     * branch and yields EmptyModelLoader(2).
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return when (kind) {
            0 -> {
                return UrlModelLoader(multiFactory.build(String::class.java, InputStream::class.java), 0)
            }

            1 -> {
                return UrlModelLoader(multiFactory.build(String::class.java, InputStream::class.java), 1)

            }

            2 -> {
                return UrlModelLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java), 2)

            }

            3 -> {
                // The wrapper receives this factory itself, so the built loader keeps a reference
                // to it.
                return FunctionModelLoader(TaggedWrapper(this, 4), 0)
            }

            4 -> {
                return FunctionModelLoader(MultiAdapter(this, 6), 0)
            }

            5 -> {
                return EmptyModelLoader(0)
            }

            6 -> {
                return UrlModelLoader(multiFactory.build(Uri::class.java, AssetFileDescriptor::class.java), 3, 0)
            }

            7 -> {
                return UrlModelLoader(multiFactory.build(Uri::class.java, ParcelFileDescriptor::class.java), 3, 0)
            }

            8 -> {
                return UrlModelLoader(multiFactory.build(Uri::class.java, InputStream::class.java), 3, 0)
            }

            9 -> {
                return WrappingModelLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
            }

            10 -> {
                return UrlModelLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java), 4, 0)
            }

            else -> {
                return EmptyModelLoader(2)
            }
        }
    }

    /**
     * Nothing to release: the loaders built above hold no resources of their own.
     */
    override fun teardown() {
    }

    /**
     * All kinds use equals, so content sameness does not vary with kind.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                oldItem == newItem
            }

            1 -> {
                oldItem == newItem
            }

            else -> {
                oldItem == newItem
            }
        }
    }


    /**
     * Kind 0 matches chat messages by id alone, while the else branch also needs label, progress
     * and state to match. Under kind 2, a message whose progress goes from 40 to 50 counts as a
     * different item, whereas under kind 0 it stays the same item. Kind 1, and any items that are
     * not both messages, fall back to the interface default.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                if (oldItem is ChatMessage && newItem is ChatMessage) {
                    return oldItem.id == newItem.id
                }
                return super.areItemsTheSame(oldItem, newItem)
            }

            1 -> {
                super.areItemsTheSame(oldItem, newItem)

            }

            else -> {
                if (oldItem is ChatMessage && newItem is ChatMessage) {
                    return oldItem.id == newItem.id && oldItem.label == newItem.label && oldItem.progress == newItem.progress && oldItem.state == newItem.state
                }
                return super.areItemsTheSame(oldItem, newItem)
            }
        }
    }


    /**
     * Returns the shared Defaults.instance rather than a new object.
     */
    override fun get(): Defaults {
        return Defaults.instance
    }

    @Throws(FileNotFoundException::class)
    override fun open(file: File): InputStream {
        return FileInputStream(file)
    }

    fun attachFocusListener(activity: Activity) {
        // Trackers are keyed by the activity's hashCode, so repeated calls for one activity reuse
        // the tracker that getOrPut created first.
        val hash = activity.hashCode()
        // When isTracked reports the tracker class, or reading trackers throws, the expression is
        // null and the !! raises NullPointerException.
        val trackers: HashMap<Int, FocusChangeTracker> = if (!CrashShieldTracker.isTracked(FocusChangeTracker::class.java)) {
            try {
                FocusChangeTracker.trackers
            } catch (t: Throwable) {
                CrashShieldTracker.trackCrash(FocusChangeTracker::class.java, t)
                null
            }
        } else {
            null
        }!!

        val tracker = trackers.getOrPut(hash) { FocusChangeTracker(activity) }
        if (!CrashShieldTracker.isTracked(FocusChangeTracker::class.java)) {
            try {
                if (!CrashShieldTracker.isTracked(tracker)) {
                    try {
                        // Only the first call registers the listener
                        if (!tracker.listening.getAndSet(true)) {
                            val rootView = ViewFinder.findRootView(tracker.activityRef.get())
                            if (rootView != null) {
                                val observer: ViewTreeObserver = rootView.getViewTreeObserver()
                                // listening is already true at this point, so if the root view is
                                // null or the observer is no longer alive, the listener is not
                                // added and later calls for that tracker do not try again.
                                if (observer.isAlive()) {
                                    observer.addOnGlobalFocusChangeListener(tracker)
                                }
                            }
                        }
                    } catch (t: Throwable) {
                        // Throwables are handed to CrashShieldTracker instead of propagating to
                        // the caller.
                        CrashShieldTracker.trackCrash(tracker, t)
                    }
                }
            } catch (t: Throwable) {
                CrashShieldTracker.trackCrash(FocusChangeTracker::class.java, t)
            }
        }
    }

    companion object {
        @JvmField
        var instance: z_2? = null

        @JvmStatic
        fun clearSessionPreferences() {
            // Two separate editors each remove their own group of keys; apply updates memory at
            // once and writes to disk in the background. Afterwards loadSessionInfo reads
            // sessionStartTime as 0 and returns null.
            var defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.b()).edit()
            defaultSharedPreferences.remove("com.facebook.appevents.SessionInfo.sessionStartTime")
            defaultSharedPreferences.remove("com.facebook.appevents.SessionInfo.sessionEndTime")
            defaultSharedPreferences.remove("com.facebook.appevents.SessionInfo.interruptionCount")
            defaultSharedPreferences.remove("com.facebook.appevents.SessionInfo.sessionId")
            defaultSharedPreferences.apply()

            var sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.b()).edit()
            sharedPreferences.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")
            sharedPreferences.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink")
            sharedPreferences.apply()
        }

        @JvmStatic
        fun registerAppEventsReceiver(context: Context) {
            // When e_2.a() already returns non-null, no new receiver is created or registered.
            if (e_2.a() != null) {
                e_2.a()
                return
            }

            val receiver = e_2(context)
            if (!CrashShieldTracker.isTracked(e_2::class.java)) {
                try {
                    if (!CrashShieldTracker.isTracked(receiver)) {
                        try {
                            // LocalBroadcastManager delivers only within this process, here for
                            // intents whose action equals e_2.c.
                            val broadcastManager = LocalBroadcastManager.getInstance(receiver.a_4)
                            broadcastManager.registerReceiver(receiver, IntentFilter(e_2.c))
                        } catch (t: Throwable) {
                            CrashShieldTracker.trackCrash(receiver, t)
                        }
                    }
                } catch (t: Throwable) {
                    CrashShieldTracker.trackCrash(e_2::class.java, t)
                }
            }

            if (!CrashShieldTracker.isTracked(e_2::class.java)) {
                try {
                    // The receiver is stored even when registration above threw, since this block
                    // runs regardless of that outcome.
                    e_2.b = receiver
                } catch (t: Throwable) {
                    CrashShieldTracker.trackCrash(e_2::class.java, t)
                }
            }

            e_2.a()
        }

        @JvmStatic
        fun loadSessionInfo(): SessionInfo? {
            // Returns null unless start time, end time and session id are all stored; for example
            // start 1700 with end 0 gives null. The interruption count defaults to 0, and
            // lastEventTime is set from the current clock rather than read back.
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.b())
            val sessionStartTime = sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
            val sessionEndTime = sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
            val sessionIdString = sharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)

            return if (sessionStartTime != 0L && sessionEndTime != 0L && sessionIdString != null) {
                val sessionInfo = SessionInfo(sessionStartTime, sessionEndTime)
                sessionInfo.interruptionCount = sharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)

                val sourcePreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.b())
                var sourceApplicationInfo: SourceApplicationInfo? = null
                // Source info is built only when the package key exists; openedByApplink then
                // defaults to false if absent.
                if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                    val callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
                    val openedByApplink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                    sourceApplicationInfo = SourceApplicationInfo(callingPackage, openedByApplink)
                }

                sessionInfo.sourceApplicationInfo = sourceApplicationInfo
                sessionInfo.lastEventTime = System.currentTimeMillis()

                // UUID.fromString throws IllegalArgumentException for a stored id that is not a
                // well-formed UUID, so such a value makes this call throw instead of returning
                // null.
                val sessionId = UUID.fromString(sessionIdString)
                sessionInfo.sessionId = sessionId
                sessionInfo

            } else {
                null
            }
        }

        // r3 becomes "m" or "f", r4 and r5 keep only lowercase letters, r6 keeps the part before the first dash
        @JvmStatic
        fun putNormalizedValue(dispatcher: z_2, map: HashMap<String, String>, key: String, value: String) {
            // Matching is case-sensitive. For r3, "ge" or "bx" become "m", while "Mx" or "" become
            // "f". For r4, "Ab-c1" becomes "bc", and for r6, "12-34-56" becomes "12". Other keys
            // are stored unchanged, and put replaces any earlier value for the key.
            var v = value
            when (key) {
                "r3" -> {
                    v = if (value.startsWith("m") || value.startsWith("b") || value.startsWith("ge")) "m" else "f"
                }
                "r4" -> {
                    v = value.replace("[^a-z]+".toRegex(), "")
                }
                "r5" -> {
                    v = value.replace("[^a-z]+".toRegex(), "")
                }
                "r6" -> {
                    if (value.contains("-")) {
                        v = value.split("-".toRegex()).toTypedArray()[0]
                    }
                }
            }

            map.put(key, v)
        }
    }

    /**
     * Closes a stream handed back after use, such as one returned by open.
     */
    @Throws(IOException::class)
    override fun close(loader: InputStream) {
        (loader as InputStream).close()
    }

    /**
     * The throwable is discarded; nothing is logged or rethrown.
     */
    override fun onResult(loader: Throwable) {
    }

    override fun computeColor(fraction: Float, startValue: Float, endValue: Float): ColorSwatch {
        // Both channels use the same fraction and value range, with 255 and 0 swapped between the
        // first and second mixChannel call.
        val newR = ColorMath.mixChannel(255, startValue, endValue, 0, fraction)
        val newG = ColorMath.mixChannel(0, startValue, endValue, 255, fraction)

        return ColorSwatch(newR, newG, false)
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        // The cast throws ClassCastException unless source is a ParcelFileDescriptor; the
        // descriptor is not closed here, so the caller still owns it.
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // Same cast rule as setRetrieverSource; setDataSource may throw the IOException declared
        // above.
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

}
