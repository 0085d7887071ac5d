/*
 * Stores one object in value together with an integer kind, and implements many unrelated
 * callback, factory and writer interfaces so that one instance can stand in for whichever of them
 * its value fits. The constructors choose both fields: kind 9 holds a protobuf CodedOutputStream
 * for the write methods, kind 14 a scratch Rect for the visibility check, and kind 24 the root
 * element of a parsed XML settings file for the mapping loaders. Other callbacks forward events to
 * the ad, crash, analytics, sink or visibility object held in value. Besides the constructors,
 * only construct, toString, onAdLoaded and onUserEarnedReward branch on kind. Every other method
 * casts value directly, so calling it on a holder that stores a different type throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.core

import ads.loader.AdHelper
import app.ads.error.AdError2
import com.google.firebase.analytics.connector.AnalyticsConnector
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ads.interstitial.landavik.LandavikInterstitialAd
import ads.listener.BannerAdWrapper
import com.android.billingclient.api.t0_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.components.ComponentDiscoveryService
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import com.google.protobuf.Schema
import com.lanbelor.ads.avazusdk.base.Ad
import com.lanbelor.ads.avazusdk.base.AdError
import com.lanbelor.ads.avazusdk.base.AdListener
import crash.CrashController
import crash.TaskUtils
import crash.UncaughtExceptionTask
import app.analytics.AppExceptionListener
import impression.ImpressionItem
import com.google.firebase.encoders.json.JsonDataEncoderBuilder as JsonEncoderConfig
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext as JsonEncoderContext
import com.google.gson.internal.reflect.ReflectionHelper
import ru.noties.jlatexmath.JLatexMathAndroid
import ads.scar.ScarFullscreenAd
import ads.scar.ScarRewardedListener
import scarads.ScarAd
import scarapi.ScarAdInfo
import scarapi.ScarLoadListener
import scarrewarded.ScarRewardListener
import scarrewarded.ScarRewardedAd
import scarstore.ScarAdStore
import settings.SettingsProvider
import sink.OutputSink
import sinks.StringOutputSink
import tracking.AdViewHolder
import io.noties.markwon.image.ImageSize.Dimension
import visibility.PollingEntry
import impression.VisibilityListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.URL
import java.nio.channels.FileChannel
import java.util.EnumSet
import java.util.Objects
import java.util.concurrent.TimeoutException
import javax.xml.parsers.DocumentBuilderFactory
import org.scilab.forge.jlatexmath.XMLResourceParseException
import org.w3c.dom.Element

/**
 * Holds a single [value] whose role is chosen by [kind]; each method only applies to the kinds
 * that store a matching value.
 */
class MultiRoleHolder(
    @JvmField @JvmSuppressWildcards var value: Any?,
    @JvmField var kind: Int
) : AppExceptionListener,
    OnPaidEventListener, OnUserEarnedRewardListener, ObjectConstructor<Any?>,
    org.chromium.net.c_2, VisibilityListener, AdListener, ScarLoadListener {

    /**
     * Holds the class object with kind 0. None of the shown methods branch on kind 0.
     */
    constructor() : this(ComponentDiscoveryService::class.java, 0)
    /**
     * Stores the activity with kind 25. No shown method branches on kind 25.
     */
    constructor(activity: AppCompatActivity) : this(activity, 25)
    constructor(output: CodedOutputStream?) : this(output ?: throw NullPointerException("output"), 9) {
        // The served protobuf types wrapper as its own final CodedOutputStreamWriter, so the output
        // gets the library's writer (the role kind 9 plays) instead of this holder.
        output?.wrapper = com.google.protobuf.CodedOutputStreamWriter.forCodedOutput(output)
    }

    /**
     * Parses the whole stream into a DOM tree at construction time, so a malformed document fails
     * here rather than in loadFormulaMappings or loadSymbolMappings. The name only labels the
     * XMLResourceParseException.
     */
    constructor(stream: InputStream, name: String) : this(parseDocument(stream, name), 24)

    /**
     * Builds the value from the kind alone. Kinds other than 14 and 24 leave value null, so any
     * method that casts value would then throw.
     */
    constructor(kind: Int) : this(
        kotlin.run {
            when (kind) {
                // This fresh Rect is the buffer that isViewSufficientlyVisible fills on each call,
                // so it is reused across calls.
                14 -> Rect()
                24 -> {
                    kotlin.run {
                        // Reads the settings file as a resource found relative to the
                        // JLatexMathAndroid class, then parses it the same way as the stream
                        // constructor does.
                        val xml = JLatexMathAndroid.getResourceAsStream("TeXFormulaSettings.xml")
                        parseDocument(xml, "TeXFormulaSettings.xml")
                    }
                }
                else -> null
            }
        },
        kind
    )

    /**
     * Forwards the bundle unchanged as one analytics event, using the fixed origin and event name
     * given here.
     */
    override fun onAppException(bundle: Bundle?) {
        (value as AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }

    // ZigZag-encodes the value before writing it.
    fun writeSInt32(index: Int, i: Int) {
        (value as CodedOutputStream)?.writeUInt32(index, i shl 1 xor (i shr 31))
    }

    /**
     * Passes the value straight to the stream's writeUInt32 and skips the ZigZag step used by
     * writeSInt32.
     */
    fun writeInt32(index: Int, i: Int) {
        (value as CodedOutputStream)?.writeUInt32(index, i)
    }

    // ZigZag-encodes the value before writing it.
    fun writeSInt64(index: Int, l: Long) {
        (value as CodedOutputStream)?.writeUInt64(index, l shl 1 xor (l shr 63))
    }

    fun writeInt64(index: Int, l: Long) {
        (value as CodedOutputStream)?.writeUInt64(index, l)
    }

    /**
     * Writes the IEEE 754 bit pattern as a fixed 64-bit field. For example, 1.0 is written as
     * 0x3FF0000000000000.
     */
    fun writeDouble(index: Int, d: Double) {
        (value as CodedOutputStream)?.writeFixed64(index, d.toRawBits())
    }

    /**
     * Opens a new FileInputStream on the stored File on every call, so a missing file raises
     * FileNotFoundException. The caller owns the returned channel and must close it.
     */
    override fun b(): FileChannel {
        val inputStream = FileInputStream(value as File)
        val channel: FileChannel = inputStream.channel
        return channel
    }

    override fun onAdClicked(ad: Ad?) {
        // Each ad callback replaces the SDK's ad argument with the interstitial held in value, so
        // listeners always receive that wrapper object.
        val first = value as LandavikInterstitialAd
        first.controller.interactionListener.onAdClicked(first)
    }

    override fun onAdClose(ad: Ad) {
        val first = value as LandavikInterstitialAd
        first.controller.interactionListener.onAdClosed(first)
    }

    override fun onAdLoadFailure(ad: Ad, adError: AdError) {
        val first = value as LandavikInterstitialAd
        // The loadReported flag lets only the first load outcome through. After either success or
        // failure has been reported, any later success or failure callback is dropped.
        if (!first.loadReported) {
            first.loadReported = true
            // Copies the SDK error's code and message into an AdError2 that refers to the wrapper
            // ad.
            first.controller.loadListener.onAdLoadFailure(first, AdError2(first, adError.errorCode, adError.errorMessage))
        }
    }

    override fun onAdLoadSuccess(ad: Ad) {
        val first = value as LandavikInterstitialAd
        if (!first.loadReported) {
            first.loadReported = true
            first.controller.loadListener.onAdLoadSuccess(first)
        }
    }

    override fun onAdRequest(ad: Ad?) {
        val first = value as LandavikInterstitialAd
        first.controller.loadListener.onAdRequest(first)
    }

    override fun onAdShow(ad: Ad) {
        val first = value as LandavikInterstitialAd
        first.controller.interactionListener.onAdImpression(first)
    }

    /**
     * An IOException from writeJson is swallowed, and whatever text was written before it is
     * returned.
     */
    fun toJson(o: Any?): String? {
        val stringWriter = StringWriter()
        try {
            this.writeJson(o, stringWriter)
        } catch (e: IOException) {
        }
        return stringWriter.toString()
    }

    @Throws(IOException::class)
    fun writeJson(o: Any?, writer: Writer) {
        // A new encoder context is built on every call from the config's object encoders, value
        // encoders, fallback encoder and null-handling flag, so no state carries over between
        // calls.
        val config = value as JsonEncoderConfig
        val encoder =
            JsonEncoderContext(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
        encoder.add(o)
        // The context is closed and its JSON writer then flushed, so the output is pushed through
        // to the target Writer when the method returns.
        encoder.close()
        encoder.jsonWriter.flush()
    }

    override fun construct(): Any? {
        return when (this@MultiRoleHolder.kind) {
            // Kind 7 holds a Type. For example, EnumSet<TimeUnit> yields
            // EnumSet.noneOf(TimeUnit.class), which is an empty set.
            7 -> {
                val type = value as Type
                // A raw EnumSet, or one whose type argument is not a plain Class such as a
                // wildcard, is rejected with JsonIOException.
                if (type !is ParameterizedType) throw JsonIOException("Invalid EnumSet type: ${value as Type}")
                val elementType =
                    type.actualTypeArguments[0] as? Class<*> ?: throw JsonIOException(
                        "Invalid EnumSet type: ${value as Type}"
                    )
                @Suppress("UNCHECKED_CAST")
                EnumSet.noneOf(elementType as Class<Nothing>)
            }

            else -> try {
                (value as Constructor<*>).newInstance()
            } catch (e: InstantiationException) {
                // Every other kind treats value as a no-argument Constructor. Each reflective
                // failure is rethrown unchecked with a message that names the constructor.
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                        value as Constructor<*>
                    ) + "' with no args", e
                )
            } catch (e: InvocationTargetException) {
                // The target's own exception is passed on as the cause, not the reflective
                // wrapper.
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                        value as Constructor<*>
                    ) + "' with no args", e.cause
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
        }
    }

    /**
     * Delegates to the stream's writeInt32, not its writeUInt32.
     */
    fun writeUInt32(index: Int, i: Int) {
        (value as CodedOutputStream)?.writeInt32(index, i)
    }

    fun writeFixed32(index: Int, i: Int) {
        (value as CodedOutputStream)?.writeFixed32(index, i)
    }

    fun writeFixed64(index: Int, l: Long) {
        (value as CodedOutputStream)?.writeFixed64(index, l)
    }

    /**
     * Writes the float's raw bits as fixed32. For example, 1.0f is written as 0x3F800000.
     */
    fun writeFloat(index: Int, f: Float) {
        (value as CodedOutputStream)?.writeFixed32(index, f.toRawBits())
    }

    /**
     * Writes a group as a start tag with wire type 3, the message body and an end tag with wire
     * type 4. For field 5, the tags come out as 43 and 44.
     */
    fun writeGroup(
        index: Int,
        o2: Schema<Any?>?,
        o: Any?
    ) {
        (value as CodedOutputStream)?.let {
            val message = o as MessageLite?
            it.writeTag(index, 3)
            // The schema must be non-null, otherwise this throws. The body is written through the
            // output's wrapper writer, not through this holder.
            o2!!.writeTo(message, it.wrapper)
            it.writeTag(index, 4)
        }
    }

    override fun toString(): String {
        return when (this@MultiRoleHolder.kind) {
            // Kind 6 reports the stored URL's text. All other kinds use the default Object string.
            6 -> (value as URL).toString()
            else -> super.toString()
        }
    }

    fun writeInt32Field(index: Int, i: Int) {
        (value as CodedOutputStream)?.writeInt32(index, i)
    }

    fun writeUInt64(index: Int, l: Long) {
        (value as CodedOutputStream)?.writeUInt64(index, l)
    }

    /**
     * Hands the message and schema to the stream in a single call, so the stream handles the
     * length-delimited framing.
     */
    fun writeMessage(
        index: Int,
        o2: Schema<Any?>?,
        o: Any?,
    ) {
        (value as CodedOutputStream)?.writeMessage(index, o as MessageLite?, o2)
    }

    fun writeEnum(index: Int, i: Int) {
        (value as CodedOutputStream)?.writeEnum(index, i)
    }

    /**
     * Signed fixed64 has the same 8-byte encoding as fixed64, so this simply delegates to
     * writeFixed64.
     */
    fun writeSFixed64(index: Int, l: Long) {
        (value as CodedOutputStream)?.writeFixed64(index, l)
    }

    fun writeBool(index: Int, z: Boolean) {
        (value as CodedOutputStream)?.writeBool(index, z)
    }

    fun writeBytes(
        index: Int,
        string: ByteString,
    ) {
        (value as CodedOutputStream)?.writeBytes(index, string)
    }

    /**
     * Reads the store, ad info and ad from the object in value. It then records the ad in the
     * store's loadedAds map under the ad's id, replacing any earlier entry with the same id.
     */
    override fun onAdLoaded() {
        when (this@MultiRoleHolder.kind) {
            // Kind 16 stores the ad as a rewarded ad, kind 18 as a plain ad, and every other kind
            // as a fullscreen ad. A mismatch between kind and the actual ad type throws.
            16 -> {
                val first = value as t0_2
                @Suppress("UNCHECKED_CAST")
                ((first.d_3 as ScarAdStore).loadedAds as MutableMap<Any?, Any?>)[(first.c as ScarAdInfo).adId] =
                    first.b_3 as ScarRewardedAd
            }

            18 -> {
                val first = value as t0_2
                @Suppress("UNCHECKED_CAST")
                ((first.d_3 as ScarAdStore).loadedAds as MutableMap<Any?, Any?>)[(first.c as ScarAdInfo).adId] =
                    first.b_3 as ScarAd
            }

            else -> {
                val first = value as t0_2
                @Suppress("UNCHECKED_CAST")
                ((first.d_3 as ScarAdStore).loadedAds as MutableMap<Any?, Any?>)[(first.c as ScarAdInfo).adId] =
                    first.b_3 as ScarFullscreenAd
            }
        }
    }

    override fun onPaidEvent(value: AdValue) {
        // The parameter shadows the property, so this.value is needed to reach the stored banner
        // wrapper.
        AdHelper.reportAdValue(this.value as BannerAdWrapper, value)
    }

    override fun onUserEarnedReward(item: RewardItem) {
        when (this@MultiRoleHolder.kind) {
            // Kind 17 holds a ScarRewardListener, and every other kind a ScarRewardedListener.
            // Both forward the reward to their handler without the reward item.
            17 -> (value as ScarRewardListener).handler.onUserEarnedReward()

            else -> (value as ScarRewardedListener).handler.onUserEarnedReward()
        }
    }

    fun onUncaughtException(
        settingsProvider: SettingsProvider,
        thread: Thread,
        throwable: Throwable
    ) {
        val first = value as CrashController
        // Locking on the controller means concurrent uncaught exceptions are handled one at a
        // time.
        synchronized(first) {
            Objects.toString(throwable)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            val timeMillis = System.currentTimeMillis()
            val task = first.backgroundWorker.submitTask(
                UncaughtExceptionTask(first, timeMillis, throwable, thread, settingsProvider)
            )
            // Waits for the submitted task. A timeout or any other failure is only logged, so this
            // method returns normally either way.
            try {
                TaskUtils.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    fun loadFormulaMappings(
        formulaMappings: Array<String?>,
        useTextModes: Array<String?>?
    ) {
        // Value must hold the settings root element, otherwise this throws. Only the first
        // CharacterToFormulaMappings element is read, and a file without one leaves the arrays
        // unchanged.
        val nodeList = (value as Element?)!!.getElementsByTagName("CharacterToFormulaMappings")
        val element = nodeList.item(0) as Element?
        if (element != null) {
            val elementsByTagName = element.getElementsByTagName("Map")
            for (i in 0 until elementsByTagName.length) {
                val element2 = elementsByTagName.item(i) as Element
                val attribute = element2.getAttribute("char")
                val attribute2 = element2.getAttribute("formula")
                val attribute3 = element2.getAttribute("text")
                // Checks run in this order: a missing char, then a missing formula, then a char
                // that is not exactly one character. Each failure aborts the load, and entries
                // already stored stay in the arrays.
                if (attribute.equals("")) {
                    throw XMLResourceParseException(
                        "TeXFormulaSettings.xml", element2.tagName, "char", null
                    )
                } else if (attribute2.equals("")) {
                    throw XMLResourceParseException(
                        "TeXFormulaSettings.xml",
                        element2.tagName,
                        "formula",
                        null
                    )
                } else if (attribute.length != 1) {
                    throw XMLResourceParseException(
                        "TeXFormulaSettings.xml",
                        element2.tagName,
                        "char",
                        "must have a value that contains exactly 1 character!"
                    )
                } else {
                    // Entries are indexed by character code, so char "+" fills slot 43. A later
                    // Map with the same char overwrites the earlier one, and a code beyond the
                    // array's length throws.
                    formulaMappings[attribute[0].code] = attribute2
                    // The optional text attribute is stored only when an array is given and the
                    // attribute is non-empty.
                    if (useTextModes != null && !attribute3.equals("")) {
                        useTextModes[attribute[0].code] = attribute3
                    }
                }
            }
        }
    }

    fun loadSymbolMappings(
        symbolMappings: Array<String?>,
        useTextModes: Array<String?>?
    ) {
        // Follows the same rules as loadFormulaMappings, but reads CharacterToSymbolMappings and
        // requires a symbol attribute in place of formula.
        val nodeList = (value as Element?)!!.getElementsByTagName("CharacterToSymbolMappings")
        val element = nodeList.item(0) as Element?
        if (element != null) {
            val elementsByTagName = element.getElementsByTagName("Map")
            for (i in 0 until elementsByTagName.length) {
                val element2 = elementsByTagName.item(i) as Element
                val attribute = element2.getAttribute("char")
                val attribute2 = element2.getAttribute("symbol")
                val attribute3 = element2.getAttribute("text")
                if (attribute.equals("")) {
                    throw XMLResourceParseException(
                        "TeXFormulaSettings.xml", element2.tagName, "char", null
                    )
                } else if (attribute2.equals("")) {
                    throw XMLResourceParseException(
                        "TeXFormulaSettings.xml",
                        element2.tagName,
                        "symbol",
                        null
                    )
                } else if (attribute.length != 1) {
                    throw XMLResourceParseException(
                        "TeXFormulaSettings.xml",
                        element2.tagName,
                        "char",
                        "must have a value that contains exactly 1 character!"
                    )
                } else {
                    // Indexed by character code, with later duplicates overwriting earlier ones.
                    // The array must be long enough for every code used.
                    symbolMappings[attribute[0].code] = attribute2
                    if (useTextModes != null && !attribute3.equals("")) {
                        useTextModes[attribute[0].code] = attribute3
                    }
                }
            }
        }
    }

    override fun onVisibilityChanged(
        visibleViews: ArrayList<View>,
        invisibleViews: ArrayList<View>
    ) {
        for (view in visibleViews as ArrayList<View>) {
            val ad = value as AdViewHolder
            // Views with no tracked impression item are passed to removeView instead of being
            // polled.
            val item = (ad.trackedViews as Map<*, *>).get(view) as ImpressionItem?
            if (item == null) {
                ad.removeView(view)
            } else {
                @Suppress("UNCHECKED_CAST")
                val pollingViews = ad.pollingViews as MutableMap<Any?, Any?>
                var entry: PollingEntry? = pollingViews.get(view) as PollingEntry?
                if (entry == null || !item.equals(entry.item)) {
                    entry = PollingEntry(item)
                    pollingViews[view] = entry
                }
                entry.visible = true
            }
        }

        // Runs after the visible loop, so a view listed in both ends up marked invisible.
        for (view in invisibleViews as ArrayList<View>) {
            val ad = value as AdViewHolder
            val item = (ad.trackedViews as Map<*, *>).get(view) as ImpressionItem?
            if (item == null) {
                ad.removeView(view)
            } else {
                @Suppress("UNCHECKED_CAST")
                val pollingViews = ad.pollingViews as MutableMap<Any?, Any?>
                var entry: PollingEntry? = pollingViews.get(view) as PollingEntry?
                if (entry == null || !item.equals(entry.item)) {
                    entry = PollingEntry(item)
                    pollingViews[view] = entry
                }
                entry.visible = false
            }
        }
        (value as AdViewHolder).scheduleNextPoll()
    }

    /**
     * Copies the visible part of someParentView into the shared Rect and compares it with that
     * view's full area. For example, 100×200 with 100×100 visible gives 1,000,000 ≥ 20,000×50, so
     * a 50% requirement passes.
     */
    fun isViewSufficientlyVisible(view: View, someParentView: View?, percentageVisibilityReq: Int): Boolean {
        if (someParentView == null) return false
        if (someParentView.visibility != View.VISIBLE) return false
        if (view.parent == null) return false
        if (!someParentView.getGlobalVisibleRect(value as Rect?)) return false
        // Areas are computed as Long so that the ×100 product cannot overflow Int.
        val visibleAreaSelfView = (value as Rect?)!!.height() * (value as Rect).width().toLong()
        val totalAreaSelfView = someParentView.height * someParentView.width.toLong()
        // A zero-sized view always fails, because of the totalAreaSelfView > 0 check.
        return totalAreaSelfView > 0 && visibleAreaSelfView * 100 >= totalAreaSelfView * percentageVisibilityReq
    }

    /**
     * Returns the sink's live builder only when the sink is a string sink that has content. An
     * empty builder, any other sink or a null value gives null.
     */
    fun getBuilder(): StringBuilder? {
        val out = value as OutputSink?
        if (out is StringOutputSink) {
            val sb = out.writer.builder
            return if (sb.length == 0) null else sb
        }
        return null
    }

    companion object {
        /**
         * Splits a string such as "12.5px" into its number and the unit after the last digit;
         * returns null when the string is empty or its number part cannot be parsed.
         */
        @JvmStatic
        fun parseValueWithUnit(s: String?): Dimension? {
            if (TextUtils.isEmpty(s)) {
                return null
            }
            val length: Int = s!!.length
            // Scans from the last character back to index 0 and stops at the first digit it meets.
            // "12.5px" gives 12.5 with unit "px", "12" gives no unit, and "px" gives null.
            for (i in length - 1 downTo -1 + 1) {
                if (Character.isDigit(s[i])) {
                    return try {
                        val value = s.substring(0, i + 1).toFloat()
                        val unit = if (i == length - 1) null else s.substring(i + 1, length)
                        Dimension(
                            value,
                            unit
                        )
                    } catch (e: NumberFormatException) {
                        // A prefix that fails to parse returns null at once. The scan does not go
                        // on to earlier digits.
                        null
                    }
                }
            }
            return null
        }

        private fun parseDocument(stream: InputStream, name: String): Element {
            try {
                val factory = DocumentBuilderFactory.newInstance()
                // Comments are dropped, and whitespace-only element content may be too. The stream
                // is not closed here.
                factory.isIgnoringElementContentWhitespace = true
                factory.isIgnoringComments = true
                val builder = factory.newDocumentBuilder()
                val document = builder.parse(stream)
                return document.documentElement
            } catch (e: Exception) {
                // Any parser or I/O failure is rethrown as XMLResourceParseException, labelled
                // with the resource name.
                throw XMLResourceParseException(name, e)
            }
        }
    }
}
