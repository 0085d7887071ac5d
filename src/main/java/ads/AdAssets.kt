/*
 * Turns asset configuration JSON into AssetConfig, removes stale versions of an asset from local
 * storage before fetching the current one, and lazily builds one shared HTTP API client.
 * refreshAsset names each file as use case plus version and passes it to downloadFile, which
 * either reports an existing file at once or starts a DownloadTask. retrofit and adApi are both
 * set under one lock. Shared constant instances, an overflow-checked addition and a WrappedValue
 * unwrapper complete the file.
 */
package ads

import app.belvera.CrashShieldTracker
import app.loader.ModelLoadCallback
import app.tensor.HeaderMap
import app.network.json.JsonConverterFactory
import app.usage.ApiRetrofit
import assets.AssetConfig
import assets.AssetKind
import assets.AssetStorage
import com.renrafen.lib.config.GlobalConfig
import com.renrafen.lib.net.NetManager
import com.android.billingclient.api.c_2
import com.google.gson.Gson
import com.lanbelor.ads.network.AmberAdApi
import common.ModeSelector
import download.DownloadTask
import org.json.JSONException
import org.json.JSONObject
import state.RetryContinuation
import state.WrappedValue
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Returns null for a null receiver, or when use_case, asset_uri, version_id or thresholds is
 * missing or of the wrong type, because those getters throw into the silent catch below; only
 * rules_uri may be absent, and it then stays null.
 */
fun JSONObject?.parseConfig(): AssetConfig? {
    var config: AssetConfig? = null
    if (this != null) {
        try {
            val useCase = getString("use_case")
            val assetUri = getString("asset_uri")
            val rulesUri = optString("rules_uri", null)
            val versionId = getInt("version_id")
            val assetKind = AssetKind.instance
            val jsonArray = getJSONArray("thresholds")
            // Thresholds stay null while the crash shield has disabled AssetKind
            val thresholds: FloatArray? = if (!CrashShieldTracker.isCrashing(AssetKind::class.java)) {
                try {
                    if (!CrashShieldTracker.isCrashing(assetKind) && jsonArray != null) {
                        try {
                            // The input ["0.5","0.75"] gives [0.5f, 0.75f]. An entry whose
                            // getString throws stays 0.0f, but a NumberFormatException from
                            // toFloat leaves the loop, and the handler below then makes the whole
                            // thresholds array null.
                            val values = FloatArray(jsonArray.length())
                            val length = jsonArray.length()
                            for (i in 0 until length) {
                                try {
                                    values[i] = jsonArray.getString(i).toFloat()
                                } catch (e: JSONException) {
                                }
                            }
                            values
                        } catch (e: Throwable) {
                            CrashShieldTracker.handleThrowable(assetKind, e)
                            null
                        }
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    CrashShieldTracker.handleThrowable(AssetKind::class.java, e)
                    null
                }
            } else {
                null
            }
            config = AssetConfig(useCase, assetUri, rulesUri, versionId, thresholds)
        } catch (e: Exception) {
        }
    }
    return config
}

fun AssetConfig.refreshAsset(
    slaves: ArrayList<AssetConfig>,
) {
    // Deletes files left from other versions of this use case
    AssetStorage.directory()?.let { dir ->
        dir.listFiles()?.takeIf { it.isNotEmpty() }?.run {
            // Matching is by substring: for use case ner at version 3, ner_2 is deleted, ner_3 is
            // kept, and files whose names lack ner are untouched.
            val targetFile = "${useCase}_${versionId}"
            for (file in this) {
                val fileName = file.name
                if (fileName.contains(useCase) && !fileName.contains(targetFile)) {
                    file.delete()
                }
            }
        }
    }

    downloadFile(assetUri, "${useCase}_${versionId}", HeaderMap(ArrayList<Any?>(slaves)))
}

@JvmField
var retrofit: ApiRetrofit? = null

@JvmField
var adApi: AmberAdApi? = null

private val adApiLock = Any()

/**
 * Double-checked locking: the unlocked check skips the lock once the client is built, and the
 * inner check stops two threads from both building it.
 */
fun getAdApi(): AmberAdApi {
    if (null == retrofit) {
        synchronized(adApiLock) {
            if (null == retrofit) {
                // newBuilder starts from the shared client's settings and changes only the three
                // timeouts.
                val okHttpClient = NetManager.getInstance().sharedHttpClient.newBuilder().apply {
                    connectTimeout(15, TimeUnit.SECONDS)
                    writeTimeout(15, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                }.build()

                val builtRetrofit = ApiRetrofit().apply {
                    client = okHttpClient
                    baseUrl(GlobalConfig.getInstance().domainConfig.getDomainUrl(0))
                    converterFactories.add(JsonConverterFactory(Gson()))
                }.build()
                retrofit = builtRetrofit

                adApi = builtRetrofit.create() as AmberAdApi
            }
        }
    }

    // A thread that passed the unlocked check while another was building waits for that build
    // (both fields are set under the lock).
    return adApi ?: synchronized(adApiLock) { checkNotNull(adApi) }
}

fun downloadFile(url: String?, fileName: String, callback: ModelLoadCallback) {
    val target = File(AssetStorage.directory(), fileName)
    val internalCallback = callback

    // A null url or an existing file skips the download; with a null url, onFileReady receives the
    // path even if no file is there.
    if (null == url || target.exists()) {
        internalCallback.onFileReady(target)
    } else {
        DownloadTask(url, target, internalCallback).execute()
    }
}

@JvmField
val firstModeSelector = ModeSelector(0)

@JvmField
val secondModeSelector = ModeSelector(1)

@JvmField
val chunkedState = c_2("COMPLETING_ALREADY", 8, 0)

@JvmField
val nodeState = c_2("COMPLETING_WAITING_CHILDREN", 8, 0)

@JvmField
val completionDequeState = c_2("COMPLETING_RETRY", 8, 0)

@JvmField
val runState = c_2("TOO_LATE_TO_CANCEL", 8, 0)

fun checkedAdd(
    x: Int,
    y: Int,
): Int {
    // A Long sum cannot overflow, so narrowing it and comparing detects Int overflow: 2147483647 +
    // 1 gives 2147483648L, which narrows to -2147483648 and throws.
    val sum = x.toLong() + y
    val checkedAdd = sum.toInt()
    if (sum != checkedAdd.toLong()) {
        throw ArithmeticException("overflow: checkedAdd(" + x + ", " + y + ')')
    }

    return checkedAdd
}

@JvmField
val semaphoreState = c_2("SEALED", 8, 0)

@JvmField
val cancelledState = RetryContinuation(false)

@JvmField
val prepareState = RetryContinuation(true)

/**
 * A WrappedValue that holds null comes back as the box itself, because the Elvis falls back to
 * state; any other object is returned unchanged.
 */
fun unboxState(state: Any?): Any? {
    val box = state as? WrappedValue
    return box?.value ?: state
}
