/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on which constructor built
 * the object; type records that role code. Each method casts the slots to the types its role
 * needs, so a method must only be called on an instance built for that role, or a
 * ClassCastException follows. The roles cover several jobs: handling ad config fetch callbacks,
 * forwarding measurement events, Reed–Solomon-style encoding over a Galois field, building remote
 * config rollout state, assembling device request parameters, persisting installation records to a
 * file, holding a cross-process file lock, and chaining crash report tasks.
 */
package app.network3

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.util.Preconditions
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.renrafen.lib.config.GlobalConfig
import com.renrafen.lib.device.DeviceId
import com.renrafen.lib.tools.ToolUtils
import com.facebook.internal.c0_2
import com.facebook.p_2
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.internal.measurement.zzdh
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzbf
import com.google.android.gms.measurement.internal.zzfw
import com.google.android.gms.measurement.internal.zzhj
import com.google.android.gms.measurement.internal.zzir
import com.google.android.gms.measurement.internal.zziv
import com.google.android.gms.measurement.internal.zzmu
import com.google.android.gms.measurement.internal.zznc
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.internal.a0_2
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.gson.internal.m_2
import com.google.gson.internal.u_2
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.data.AdRequestData
import com.lanbelor.ads.facebook.R
import com.lanbelor.ads.utils.AdEventDispatcher
import com.lanbelor.ads.utils.AdLog as AdLogger
import com.lanbelor.ads.utils.AdLoadStatistics as ConfigRequestStats
import com.lanbelor.ads.utils.DeviceIdentifiers
import com.lanbelor.ads.utils.DeviceIdentity
import com.lanbelor.ads.utils.NetworkHelper as NetworkStatus
import app.ads3.AdConfigManager as AdConfigRepository
import app.analytics.AnalyticsEventListener as EventReceiver
import app.appinfo.AppInfo
import app.flow.callback.AdInteractionListener as InteractionListener
import app.cache.CacheSource
import app.channel.NamedSource
import app.codec.GaloisField
import app.codec.GaloisPolynomial
import crash.CrashController
import events.Analytics as EventQueue
import com.google.firebase.FirebaseApp
import app.installation.InstallationRecord
import app.prefs.InfoProvider
import prefs.AdPreferences as Prefs
import app.rollouts.RolloutBuilder
import rollouts.RolloutsState as RolloutSet
import app.settings.AppSettings
import app.storage.CompositeHolder
import app.text.TextHandler
import app.time.ConfigCache
import app.time.FetchedConfig
import app.usage.ApiCallback
import app.usage.ApiResponse
import app.version.Version
import app.viewbinder.AdViewBinder
import app.viewbinder.AdViewBinderBuilder
import org.json.JSONException
import org.json.JSONObject
import app.tasks.DelayedRunnable
import app.tasks.UploadCallback
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements several callback interfaces at once so one instance can be handed to whichever API
 * its role needs; each override works only on an instance built by the matching constructor.
 */
class AdViewBinderHolder : zzir, UploadCallback, OnApplyWindowInsetsListener, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, m_2<Any?>, ApiCallback {

    /**
     * Role code fixed at construction; among the methods, only then(Any?) reads it, to choose
     * between the crash-report branch (14) and the background submit branch.
     */
    @JvmField
    val type: Int

    /**
     * First untyped slot; its runtime type is set by the constructor and assumed by every method
     * that casts it.
     */
    @JvmField
    var primary: Any? = null

    /** Type 27: the view binder built for the flow banner layout. */
    val mViewBinder: AdViewBinder
        get() = secondary as AdViewBinder

    /** Type 27: the ad's interaction listener this holder was built with. */
    val interactionListener: InteractionListener
        get() = primary as InteractionListener

    /**
     * Second untyped slot; getName and getDataFile also use it as a lazily filled cache.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Type 12: keeps the context in primary and leaves secondary empty.
     */
    constructor(context: Context) {
        this.type = 12
        primary = context
        secondary = null
    }

    /**
     * Only records the type; variant is ignored and both slots stay null.
     */
    constructor(type: Int, variant: Int) {
        this.type = type
    }

    /**
     * Fills only secondary, leaving primary null.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        secondary = target
    }

    /**
     * Takes the slots in primary-then-secondary order; acquire uses this form with the channel
     * first and the lock second.
     */
    constructor(first: Any?, second: Any?, type: Int) {
        this.type = type
        primary = first
        secondary = second
    }

    /**
     * Same slots as the three-argument constructor above but with the type first and secondary
     * before primary, so argument order decides which slot each value lands in.
     */
    constructor(type: Int, secondaryValue: Any?, primaryValue: Any?) {
        this.type = type
        secondary = secondaryValue
        primary = primaryValue
    }

    /**
     * Type 17 holds two counters, type 18 nothing, and type 26 a map of fixed device and app
     * values for buildRequestParams. Any other code gets two empty Rects. The declared exception
     * is caught inside, not thrown.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    constructor(type: Int) {
        this.type = type
        when (type) {
            17 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            18 -> {}
            26 -> {
                primary = ConcurrentHashMap<String, String>()
                secondary = GlobalConfig.getInstance().globalContext
                val map = primary as ConcurrentHashMap<String, String>
                val ctx = secondary as Context

                // Appending "" turns a null platform string into the text "null" instead of
                // failing.
                map["ad_app_brand"] = Build.BRAND + ""
                map["ad_app_model"] = Build.MODEL + ""
                map["ad_app_os"] = Build.VERSION.RELEASE + ""
                map["ad_app_os_i"] = Build.VERSION.SDK_INT.toString()
                map["phone_width"] = ToolUtils.getDisplayWidthPixels(ctx).toString()
                map["phone_height"] = ToolUtils.getDisplayHeightPixels(ctx).toString()
                map["ad_app_pkg"] = ctx.getPackageName()
                // The !! throws a NullPointerException if no version name can be read.
                map["ad_app_ver"] = AppInfo.versionName(ctx)!! + ""
                map["ad_app_code"] = "" + AppInfo.versionCode(ctx)
                val sdkVersionCode = p_2.c.c()
                var sdkVersionName: String? = ""
                // Reads the AD_SDK_VERSION_NAME manifest meta-data entry. A missing package gives
                // an empty string; a missing key gives null, which the concatenation below stores
                // as "null".
                try {
                    val app = ctx.getPackageManager().getApplicationInfo(
                        ctx.getPackageName(),
                        PackageManager.GET_META_DATA
                    )
                    val meta = app.metaData
                    sdkVersionName = meta.getString("AD_SDK_VERSION_NAME")
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    sdkVersionName = ""
                }
                map["sdk_version_name"] = sdkVersionName + ""
                map["sdk_version_code"] = sdkVersionCode.toString() + ""
                map["first_open_time"] = AmberAdSdk.getInstance().getFirstOpenTime().toString()
                var simCountryIso: String? = ""
                var simOperatorName: String? = ""
                // Each telephony lookup has its own try so that a failure in one still keeps the
                // other; with no telephony service both stay empty.
                val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (null != tm) {
                    try {
                        simCountryIso = tm.getSimCountryIso()
                    } catch (ignore: Exception) { }
                    try {
                        simOperatorName = tm.getNetworkOperatorName()
                    } catch (ignore: Exception) { }
                }
                // Null or empty values become "-", which is also why the !! on the two assignments
                // below cannot fail.
                simCountryIso = if (TextUtils.isEmpty(simCountryIso)) "-" else simCountryIso
                simOperatorName = if (TextUtils.isEmpty(simOperatorName)) "-" else simOperatorName
                map["sim_country_iso"] = simCountryIso!!
                map["sim_operator_name"] = simOperatorName!!
            }
            else -> {
                primary = Rect()
                secondary = Rect()
            }
        }
    }

    /**
     * Type 24: secondary caches generator polynomials by degree, starting with the constant 1 at
     * index 0, so after encode extends it, index k holds the degree-k generator.
     */
    constructor(field: GaloisField) {
        this.type = 24
        primary = field
        val list = ArrayList<GaloisPolynomial>()
        secondary = list
        list.add(GaloisPolynomial(field, intArrayOf(1)))
    }

    /**
     * Type 6: Preconditions.checkArgument throws IllegalArgumentException unless lower.number <=
     * upper.number.
     */
    constructor(lower: Version, upper: Version) {
        this.type = 6
        Preconditions.checkArgument(lower.number <= upper.number)
        primary = lower
        secondary = upper
    }

    /**
     * Type 21: secondary gets a synchronized map so it can be shared across threads.
     */
    constructor(source: CacheSource) {
        this.type = 21
        secondary = Collections.synchronizedMap(HashMap<Any?, Any?>())
        primary = source
    }

    constructor(source: InfoProvider) {
        this.type = 28
        primary = source
    }

    /**
     * Type 0: the binder's descriptor decides the slot. A plain messenger goes into primary and
     * the compat form into secondary, leaving exactly one slot non-null. Any other descriptor is
     * logged and a RemoteException is thrown.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        this.type = 0
        val descriptor: String? = binder.interfaceDescriptor
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else if (Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            secondary = zzd(binder)
            primary = null
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + descriptor.toString())
            throw RemoteException()
        }
    }

    /**
     * Type 27: maps each asset of the 50-height flow banner layout to its view id and keeps the
     * resulting binder in secondary for mViewBinder.
     */
    constructor(listener: InteractionListener) {
        this.type = 27
        primary = listener
        val config: AdViewBinderBuilder = AdViewBinderBuilder(R.layout._default_flow_banner_ad_layout_50)
        config.titleId = R.id.mFlowBannerTitleTv
        config.descriptionId = R.id.mFlowBannerDescTv
        config.mainImageId = R.id.mFlowBannerMainIv
        config.iconImageId = R.id.mFlowBannerIconIv
        config.callToActionId = R.id.mFlowBannerCtaTv
        config.adOptionsId = R.id._ad_options_view
        secondary = AdViewBinder(config)
    }

    /**
     * Type 29: the text handler is given this holder and the code 1, so it can reach the TextView
     * kept in secondary.
     */
    constructor(view: TextView) {
        this.type = 29
        secondary = view
        primary = TextHandler(this, 1)
    }

    /**
     * Expects secondary to be the config repository and primary its load statistics. The fetching
     * flag is cleared first, and the elapsed time comes from the monotonic clock, e.g. start 1000
     * and now 1350 gives a loadTime of 350 ms.
     */
    override fun onResponse(response: ApiResponse?) {
        (secondary as AdConfigRepository).sortFetching = false
        val stats: ConfigRequestStats = primary as ConfigRequestStats
        stats.loadSuccess = true
        stats.loadTime = SystemClock.elapsedRealtime() - stats.startTime
        if (AmberAdSdk.getInstance().isTestAd) {
            AdLogger.logConfig("AdConfig ==> onResponse : $response", null)
        }
        // A non-null response is saved: the update time and the serialized body go into
        // preferences, then the body becomes the controller map. Success is reported only if that
        // map is non-null; otherwise a failure is reported with "ad_config_is_null".
        if (response != null) {
            val repository = secondary as AdConfigRepository
            val context = repository.context
            Prefs.edit(context).putLong("update_ad_data_time", System.currentTimeMillis()).apply()
            val data: AdRequestData = response.body as AdRequestData
            val dataJson = com.google.gson.m_2().h(data)
            AdLogger.logInfo("获取的线上配置为：$dataJson")
            Prefs.edit(repository.context).putString("ad_data_json", dataJson).apply()
            repository.configMap = repository.toControllerMap(data)
            if (null != repository.configMap) {
                stats.report(true, data, "")
            } else {
                stats.report(false, null, "ad_config_is_null")
            }
            val configLoader = AdEventDispatcher.instance
            val event = 4097
            // Dispatches directly when already on the main looper; from any other thread it posts
            // to the dispatcher's handler, so listeners run on that handler's thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                configLoader.dispatch(event, null)
            } else {
                configLoader.handler.post { configLoader.dispatch(event, null) }
            }
        } else {
            stats.report(false, null, "response_is_null")
        }
        // Runs after both the null and the non-null branch, so queued analytics events are flushed
        // after every response.
        EventQueue.INSTANCE.flushEvents()
    }

    /**
     * Forwards the event to the binder-side interceptor in primary. A RemoteException is not
     * rethrown; it is only logged through secondary's logger, and only if that logger exists.
     */
    override fun b(origin: String?, name: String?, params: Bundle?, timestamp: Long) {
        try {
            (primary as zzdh).zza(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val a1 = (secondary as AppMeasurementDynamiteService).a
            if (a1 != null) {
                val logger = a1.i
                zzhj.d(logger)
                logger.i.c("Event interceptor threw exception", e)
            }
        }
    }

    /**
     * Mirrors onResponse for failures. The flag is cleared and the duration recorded the same way,
     * and a null throwable is reported with the fixed reason "retrofit_is_null".
     */
    override fun onFailure(throwable: Throwable?) {
        (secondary as AdConfigRepository).sortFetching = false
        val errorMessage = if (null == throwable) "retrofit_is_null" else throwable.toString()
        val stats: ConfigRequestStats = primary as ConfigRequestStats
        stats.loadSuccess = false
        stats.loadTime = SystemClock.elapsedRealtime() - stats.startTime
        stats.report(false, null, errorMessage)
        if (AmberAdSdk.getInstance().isTestAd) {
            AdLogger.logConfig("AdConfig ==> onFailure : $throwable", null)
        }
    }

    /**
     * Passes only status, error and body on to secondary with a leading true; the url and headers
     * are dropped.
     */
    override fun onCompleted(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (secondary as zznc).u(true, status, error, body)
    }

    /**
     * Builds an instance of the class held in primary. Any exception becomes a RuntimeException
     * naming that class and suggesting an InstanceCreator, a TypeAdapter or a no-args constructor.
     */
    override fun f(): Any? {
        return try {
            u_2.a.b(primary as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + primary as Class<*> + "."
                        + " Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e
            )
        }
    }

    /**
     * Creates an empty file named by primary inside the directory kept in the holder's data field.
     * createNewFile returns false for an existing file, so an existing marker stays as it is; an
     * IOException is only logged.
     */
    fun createMarker() {
        try {
            val holder = secondary as CompositeHolder
            val file = File(holder.data as File?, primary as String)
            file.createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + primary as String, e)
        }
    }

    /**
     * i is the number of correction symbols and iss holds the data followed by i slots that
     * receive the remainder. For example, size 10 with i = 4 gives 6 data symbols, and positions
     * 6..9 are overwritten.
     */
    fun encode(i: Int, iss: IntArray) {
        if (i == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val i1 = iss.size - i
        if (i1 <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val gens = secondary as MutableList<GaloisPolynomial>
        // Extends the cache one degree at a time, multiplying the last generator by (x +
        // expTable[generatorBase + d − 1]). Starting from [1] with i = 2, d = 1 gives x + α^base
        // and d = 2 gives that times (x + α^(base+1)). The range is fixed before the loop adds
        // entries.
        if (i >= gens.size) {
            var lastGenerator = gens[gens.size - 1]
            for (d in gens.size..i) {
                var nextGenerator = intArrayOf(1, 0) // x1 + a^(d-1)
                val field = primary as GaloisField
                val i2 = d - 1
                val element: Int = field.generatorBase
                nextGenerator[1] = field.expTable[element + i2]
                if (nextGenerator[0] == 0) {
                    var i3 = 1
                    while (i3 < 2 && nextGenerator[i3] == 0) {
                        i3++
                    }
                    nextGenerator = if (i3 == 2) {
                        intArrayOf(0)
                    } else {
                        nextGenerator.copyOfRange(i3, 2)
                    }
                }
                val generatorField = lastGenerator.field
                if (generatorField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val lastCoefficients = lastGenerator.coefficients
                lastGenerator = if (lastCoefficients[0] != 0 && nextGenerator[0] != 0) {
                    val product = IntArray(lastCoefficients.size + nextGenerator.size - 1)
                    for (j in lastCoefficients.indices) {
                        val coefficient = lastCoefficients[j]
                        for (k in nextGenerator.indices) {
                            // Coefficients are multiplied in the field and summed with xor, so
                            // terms landing on the same power combine by field addition.
                            product[j + k] = generatorField.multiply(coefficient, nextGenerator[k]) xor product[j + k]
                        }
                    }
                    GaloisPolynomial(generatorField, product)
                } else {
                    // A zero leading coefficient on either factor makes the product the field's
                    // zero polynomial.
                    generatorField.zero
                }
                gens.add(lastGenerator)
            }
        }

        val generator = gens[i]
        // Takes only the data part; the trailing correction slots are not read as input.
        var data = iss.copyOf(i1)

        val field = primary as GaloisField
        if (i1 == 0) {
            throw IllegalArgumentException()
        }
        // Strips leading zeros so coefficient 0 is the highest nonzero term, e.g. [0, 0, 5, 3]
        // becomes [5, 3]; all-zero data becomes [0].
        if (i1 > 1 && data[0] == 0) {
            var i3 = 1
            while (i3 < i1 && data[i3] == 0) {
                i3++
            }
            data = if (i3 == i1) {
                intArrayOf(0)
            } else {
                data.copyOfRange(i3, i1)
            }
        }

        // Shift data by i zeroes (equivalent to multiplying by x^i)
        if (i < 0) {
            throw IllegalArgumentException()
        }
        // The i extra trailing zeros make this the data times x^i, so the remainder fits exactly
        // in the correction slots.
        val shifted = IntArray(i + data.size)
        for (d in data.indices) {
            shifted[d] = field.multiply(data[d], 1)
        }
        val shiftedData: GaloisPolynomial = GaloisPolynomial(field, shifted)

        if (field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val divisor: IntArray = generator.coefficients
        if (divisor[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        // Finds the inverse of the divisor's leading coefficient from the tables as expTable[size
        // − log − 1]; every generator built above is monic, so log is 0 and the index is size − 1.
        val i2: Int = divisor.size - 1
        val i3: Int = divisor[divisor.size - 1 - i2]
        if (i3 == 0) {
            throw ArithmeticException()
        }
        val i4: Int = field.logTable[i3]
        val i5: Int = field.size - i4 - 1
        val i6: Int = field.expTable[i5]
        var c1: GaloisPolynomial = field.zero
        val b5: GaloisPolynomial = c1
        var rem: GaloisPolynomial = shiftedData

        // Subtract multiples of quotient * divisor terms until remainder's
        // degree is less than the divisor's degree. The remainder is left in 'rem'.
        while (rem.coefficients.size - 1 >= divisor.size - 1 && rem.coefficients[0] != 0) {
            val remainder: IntArray = rem.coefficients
            val i7: Int = remainder.size - 1 - (divisor.size - 1)
            val i8: Int = remainder.size - 1
            val a1: Int = field.multiply(remainder[remainder.size - 1 - i8], i6)

            if (i7 < 0) throw IllegalArgumentException()
            val a2 = generator.field
            val c2: GaloisPolynomial = if (a1 == 0) {
                a2.zero
            } else {
                val coef = IntArray(i7 + divisor.size)
                for (j in divisor.indices) {
                    coef[j] = a2.multiply(divisor[j], a1)
                }
                GaloisPolynomial(a2, coef)
            }

            if (i7 < 0) throw IllegalArgumentException()
            val b7: GaloisPolynomial = if (a1 == 0) {
                b5
            } else {
                val coeffs70 = IntArray(i7 + 1)
                coeffs70[0] = a1
                GaloisPolynomial(field, coeffs70)
            }

            c1 = c1.addOrSubtract(b7)
            rem = rem.addOrSubtract(c2)
        }

        // The remainder can be shorter than i when its high terms cancelled, so zeros pad the
        // start of the correction area and the remainder ends at the last slot. For example, i = 4
        // with a 3-term remainder sets iss[i1] = 0 and fills i1+1..i1+3.
        val i7 = i - rem.coefficients.size
        for (j in 0 until i7) {
            iss[i1 + j] = 0
        }
        System.arraycopy(rem.coefficients, 0, iss, i1 + i7, rem.coefficients.size)
    }

    /**
     * Turns each entry of the fetched rollout metadata into one rollout tagged with the fetch's
     * template version. A JSONException from any entry, such as a missing rolloutId, variantId or
     * affectedParameterKeys, aborts the whole build with FirebaseRemoteConfigClientException.
     */
    @Throws(FirebaseRemoteConfigClientException::class)
    fun buildRolloutsState(f: FetchedConfig): RolloutSet {
        val version = f.version
        val storedRollouts = HashSet<Any?>()

        for (i in 0 until f.rolloutMetadata.length()) {
            try {
                val rolloutAssignment = f.rolloutMetadata.getJSONObject(i)

                val rolloutId = rolloutAssignment.getString("rolloutId")
                val affectedParameterKeys = rolloutAssignment.getJSONArray("affectedParameterKeys")
                // Only the first affected key is kept; any further keys are reported in a warning
                // and dropped.
                if (affectedParameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys."
                                    + "Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            affectedParameterKeys
                        )
                    )
                }

                // An empty key is used when the metadata has no affected parameter key.
                val affectedParameterKey = affectedParameterKeys.optString(0, "")

                // The value comes from the config peeked from primary, then from the one peeked
                // from secondary, then the empty string. A missing key throws a JSONException that
                // is turned into null, so it falls through to the next source.
                val defaultValueForAffectedKey = run {
                    (primary as ConfigCache).peek()?.let { currentConfigs ->
                        try {
                            currentConfigs.configs.getString(affectedParameterKey)
                        } catch (e: JSONException) {
                            null
                        }
                    } ?: run {
                        (secondary as ConfigCache).peek()?.let { defaultConfigs ->
                            try {
                                defaultConfigs.configs.getString(affectedParameterKey)
                            } catch (e: JSONException) {
                                null
                            }
                        } ?: ""
                    }
                }

                val builder = RolloutBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rolloutAssignment.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (affectedParameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = affectedParameterKey
                builder.parameterValue = defaultValueForAffectedKey
                builder.templateVersion = version
                builder.flags = builder.flags or 1

                storedRollouts.add(builder.build())
            } catch (ex: JSONException) {
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    ex
                )
            }
        }

        return RolloutSet(storedRollouts)
    }

    /**
     * Requires the type 26 map: adds per-call values (locale, network type, device and ad ids,
     * test flag) over the fixed ones, overwriting the previous call's values. It returns a HashMap
     * copy so callers cannot change the shared map. A null network type makes the !! throw.
     */
    fun buildRequestParams(): HashMap<String, String> {
        (primary as ConcurrentHashMap<String, String>).let {
            it["ad_app_cc"] = Locale.getDefault().country + ""
            it["ad_app_lang"] =
                Locale.getDefault().language + "_" + Locale.getDefault().country
            it["ad_app_net_status"] =
                NetworkStatus.getNetworkType(secondary as Context)!! + ""
            it["ad_app_uid"] = DeviceId.getDeviceId(secondary as Context) + ""

            it["firebase_device_id"] = DeviceIdentifiers.getInstanceId() + ""
            it["lib_firebase_id"] = DeviceIdentity.firebaseId + ""
            it["lib_ad_id"] = DeviceIdentifiers.fetchAdId(secondary as Context) + ""
            it["test_mode"] = if (AmberAdSdk.getInstance().isTestAd) "1" else "0"
            return HashMap<String, String>(it)
        }
    }

    /**
     * Creates the path lazily with a second null check under this instance's lock, so concurrent
     * callers agree on one File. The name embeds the app's persistence key, e.g. key abc gives
     * PersistedInstallation.abc.json in filesDir.
     */
    fun getDataFile(): File {
        if (null == primary as File?) {
            synchronized(this) {
                if (null == primary as File?) {
                    val b1 = secondary as FirebaseApp
                    b1.name
                    primary = File(
                        b1.applicationContext.filesDir,
                        "PersistedInstallation." + (secondary as FirebaseApp).persistenceKey + ".json"
                    )
                }
            }
        }
        return primary as File
    }

    /**
     * Caches the name in secondary. An empty or null value falls back to the source's name, then
     * to "UNKNOWN"; once a non-empty value is stored it is never looked up again.
     */
    fun getName(): String {
        if (TextUtils.isEmpty(secondary as String?)) {
            secondary = (primary as NamedSource).name
        }
        if (TextUtils.isEmpty(secondary as String?)) {
            secondary = "UNKNOWN"
        }
        return secondary as String
    }

    /**
     * Writes the record as JSON, with the status stored as its enum ordinal to match readRecord.
     * It goes to a temp file first and is then renamed onto the data file, so a partly written
     * file never sits under the data file's name. JSON and I/O errors are swallowed, so the caller
     * gets no signal of failure.
     */
    fun writeRecord(record: InstallationRecord) {
        try {
            val json = JSONObject()
            json.put("Fid", record.fid)
            json.put("Status", record.status.ordinal)
            json.put("AuthToken", record.authToken)
            json.put("RefreshToken", record.refreshToken)
            json.put("TokenCreationEpochInSecs", record.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", record.expiresInSecs)
            json.put("FisError", record.fisError)

            val b: FirebaseApp = secondary as FirebaseApp
            b.name
            val tempFile: File = File.createTempFile(
                "PersistedInstallation",
                "tmp",
                b.applicationContext.filesDir
            )
            val output = FileOutputStream(tempFile)
            output.write(json.toString().toByteArray(charset("UTF-8")))
            output.close()
            if (!tempFile.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignored: JSONException) {
        } catch (ignored: IOException) {
        }
    }

    /**
     * Resets flag i on secondary. When m().C(null, zzbf.F0) is false it logs and stops; otherwise
     * it puts the item from primary back into P() and schedules a retry after j seconds, doubling
     * j each time. Starting from j = 1 the delays are 1, 2, 4 … 64 s; the next failure sees j =
     * 128, resets j to 1 and schedules nothing.
     */
    fun onTriggerRegistrationFailed(e: Throwable?) {
        (secondary as zziv).q()
        (secondary as zziv).i = false
        if (!(secondary as zziv).m().C(null, zzbf.F0)) {
            (secondary as zziv).U()
            (secondary as zziv).zzj().f.c("registerTriggerAsync failed with throwable", e)
            return
        }
        (secondary as zziv).P().add(primary as zzmu)
        if ((secondary as zziv).j > 64) {
            (secondary as zziv).j = 1
            (secondary as zziv).zzj().i.d(
                "registerTriggerAsync failed. May try later. App ID, throwable",
                zzfw.w((secondary as zziv).r().A()),
                zzfw.w(e.toString())
            )
            return
        }
        (secondary as zziv).zzj().i.a(
            zzfw.w((secondary as zziv).r().A()),
            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
            zzfw.w((secondary as zziv).j.toString()),
            zzfw.w(e.toString())
        )
        val j: Int = (secondary as zziv).j
        // The delayed runnable is created on the first retry only and reused afterwards.
        if ((secondary as zziv).k == null) {
            (secondary as zziv).k =
                DelayedRunnable(secondary as zziv, (secondary as zziv).a_4 as zzhj, 0)
        }
        (secondary as zziv).k.schedule((j * 1000).toLong())
        (secondary as zziv).j = (secondary as zziv).j shl 1
    }

    /**
     * Ignores messages without a name. A missing params bundle is treated as empty; params whose
     * "_o" value is "clx" go to the listener in primary and all others to the one in secondary. A
     * null listener drops the event.
     */
    fun onAnalyticsMessage(i: Int, bundle: Bundle) {
        String.format(
            Locale.US, "Analytics listener received message. ID: %d, Extras: %s",
            i, bundle
        )
        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)

        val name = bundle.getString("name")
        if (name == null) {
        } else {
            val params = bundle.getBundle("params") ?: Bundle()
            val openGA = "clx" == params.getString("_o")
            val listener: EventReceiver? = if (openGA) {
                primary as EventReceiver?
            } else {
                secondary as EventReceiver?
            }
            listener?.onEvent(name, params)
        }
    }

    /**
     * Delegates to the handler in primary, passing a new object built from the one kept in
     * secondary on every call.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return (primary as a0_2).a(
            v, insets,
            com.google.android.material.internal.b0_2(secondary as com.google.android.material.internal.b0_2)
        )
    }

    /**
     * Reads the data file in 16 KB chunks and parses it as JSON. A missing or unreadable file, or
     * invalid JSON, becomes an empty object, giving status ATTEMPT_MIGRATION, null ids and tokens,
     * and zero times.
     */
    fun readRecord(): InstallationRecord {
        val stream = ByteArrayOutputStream()
        var json: JSONObject
        try {
            FileInputStream(getDataFile()).use { stream1 ->
                val buffer = ByteArray(16384)
                var length: Int
                while (stream1.read(buffer, 0, 16384).also { length = it } >= 0) {
                    stream.write(buffer, 0, length)
                }
                json = JSONObject(stream.toString())
            }
        } catch (ignored: IOException) {
            json = JSONObject()
        } catch (ignored: JSONException) {
            json = JSONObject()
        }
        val fid = json.optString("Fid", null)
        val defaultStatus = RegistrationStatus.ATTEMPT_MIGRATION
        val registrationStatus = json.optInt(
            "Status", defaultStatus.ordinal
        )
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0)
        val fisError = json.optString("FisError", null)

        // Defaults are set before the parsed values overwrite them; the auth token is stored in
        // the builder's data field.
        val builder = CompositeHolder(6)
        builder.tokenCreationEpochInSecs = 0L
        builder.setStatus(defaultStatus)
        builder.expiresInSecs = 0L
        builder.fid = fid
        // The stored ordinal indexes the enum directly, matching the ordinal that writeRecord
        // writes.
        builder.setStatus(RegistrationStatus.values()[registrationStatus])
        builder.data = authToken
        builder.refreshToken = refreshToken
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs
        builder.expiresInSecs = expiresInSecs
        builder.fisError = fisError
        return builder.build()
    }

    /**
     * For a type 19 holder from acquire: releases the lock before closing its channel; an
     * IOException in either step is logged, not thrown.
     */
    fun release() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Ignores the finished task and returns the result of the Callable in primary.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        return (primary as Callable<*>).call()
    }

    /**
     * Type 14 uses o as the loaded app settings; any other type treats o as a Boolean and hands
     * it, with this holder, to a task submitted on the controller's background worker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> {
        when (type) {
            14 -> {
                // Null settings only log a warning and return a completed null task, so the chain
                // goes on without sending.
                if ((o as AppSettings?) == null) {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Received null app settings at app startup. Cannot send cached reports",
                        null
                    )
                    return Tasks.forResult(null)
                }
                // The controller sits one level removed, in the secondary slot of the holder found
                // in secondary's c field. Queued reports are sent on the executor in primary, and
                // only then are unsent reports marked handled.
                val owner = (secondary as c0_2).c as AdViewBinderHolder
                CrashController.prepareSending(owner.secondary as CrashController)
                (owner.secondary as CrashController).reportQueue.send(null, primary as Executor)
                (owner.secondary as CrashController).unsentReportsHandled.trySetResult(null)
                return Tasks.forResult(null)
            }
            else -> {
                val value = o as Boolean?
                return (secondary as CrashController).backgroundWorker.submitTask(
                    c0_2(
                        5,
                        this,
                        value
                    )
                ) as Task<Any?>
            }
        }
    }

    /**
     * Opens or creates generatefid.lock in filesDir and waits until channel.lock() grants an
     * exclusive lock, so only one process at a time holds it. The result stores the channel in
     * primary and the lock in secondary for release. A null return means no lock is held.
     */
    companion object {
        @JvmStatic
        fun acquire(context: Context): AdViewBinderHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return AdViewBinderHolder(channel, lock, 19)
            } catch (e: Throwable) {
                // Only I/O failures, errors and overlapping locks are swallowed.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                // On these errors, whatever was already opened is released and closed, with close
                // failures ignored, so no file handle stays open.
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }
    }
}
