/*
 * Runs one of several unrelated jobs chosen by taskType, casting owner, extra and argument to
 * whatever that job needs. Type 0 performs a full Unity bid request for a NorvaFenAd. It builds a
 * JSON payload from the bidder config, app, device, network and consent data, posts it over HTTP,
 * and parses any non-empty response into a UnityBid. It then stores that bid on the request's
 * notifier and hands the result to BidResultRunnable on the main thread. Types 1 to 4 and every
 * other value forward their casts to single calls in the Unity, rating and list-diff code, and a
 * wrong type for the chosen job makes a cast throw.
 */
package norvafen

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.ValueCallback
import androidx.recyclerview.widget.DiffUtil
import app.ads2.DebugLog
import com.renrafen.lib.config.GlobalConfig
import com.renrafen.lib.rating.RatingComponent
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.lanbelor.ads.AmberAdSdk
import com.unity.biddingkit.http.client.HttpRequestException
import com.unity.biddingkit.http.util.HttpStatusCode
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import consent.ConsentUtils
import com.unity.biddingkit.http.client.AndroidHttpClient as HttpClient
import com.unity.biddingkit.http.util.HttpStatusSets as HttpDefaults
import com.unity.biddingkit.http.client.HttpRequest
import com.unity.biddingkit.http.client.HttpResponse
import unitybidkit.ImpressionBuilder
import java.nio.charset.Charset
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import com.renrafen.lib.rating.UserRatingCallback as RatingCallback
import unitybidkit.BidNotifier
import unitybidkit.UnityBid
import unitybidkit.UnityBidder
import unitybidkit.UnityBidderConfig
import mivatia.ai.ui.home.CharPageAdapter

class TaskRunnable(
    val owner: Any?,
    val extra: Any?,
    val taskType: Int,
    val argument: Any?
) : Runnable {

    /**
     * The secondary constructor takes argument before extra and reorders them for the primary one,
     * so positional calls must match whichever constructor is used.
     */
    constructor(owner: Any?, argument: Enum<*>?, extra: String?, taskType: Int) :
            this(owner, extra, taskType, argument)

    override fun run() {
        when (taskType) {
            // Expects a NorvaFenAd owner, the price string as extra and the BidFailureReporter to
            // pass on as argument; it blocks its thread on the advertising ID lookup and the HTTP
            // call.
            0 -> {
                val ad = owner as NorvaFenAd
                val price = extra as String?
                val reporter = argument as BidFailureReporter

                ad.tracker.logRequest("_4_bidding")

                val context = GlobalConfig.getInstance().globalContext
                val bidderConfig = UnityBidderConfig(
                    context.packageName,
                    com.android.billingclient.api.b(ad.placementId),
                    price
                )
                // SDK test mode also sets the payload's test field to 1.
                bidderConfig.testMode = AmberAdSdk.getInstance().isTestAd()

                val bidder = UnityBidder(bidderConfig)
                // A dash-free UUID has 32 hex characters, so taking 20 always succeeds. The id
                // becomes both the auction id in the payload and the key under which this
                // request's notifier is stored.
                val requestId = UUID.randomUUID().toString().replace("-", "").substring(0, 20)
                val notifier = BidNotifier()
                val notifiers = bidder.notifiers
                notifiers.put(requestId, notifier)
                val startTime2 = System.currentTimeMillis()
                val detailUrl = bidder.endpoint.url

                // auctionId must be set before the payload is built, because the id field reads
                // it.
                bidderConfig.auctionId = requestId

                val context2 = GlobalConfig.getInstance().globalContext

                val payload = JSONObject()
                // If any put throws JSONException, the error is logged and whatever was put so far
                // is still serialized and sent.
                try {
                    payload.put("id", bidderConfig.auctionId)
                    payload.put("imp", ImpressionBuilder.build(bidderConfig))
                    payload.put("test", if (bidderConfig.testMode) 1 else 0)

                    val app = JSONObject().put("id", bidderConfig.appId)
                        .put("bundle", GlobalConfig.getInstance().globalContext.packageName)
                    val appContext = GlobalConfig.getInstance().globalContext
                    val packageManager = appContext.packageManager
                    // A missing package info yields an empty version string instead of stopping
                    // the payload.
                    val versionName: String? = try {
                        packageManager.getPackageInfo(appContext.packageName, 0).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }
                    payload.put("app", app.put("ver", versionName))

                    val o = GlobalConfig.getInstance().globalContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                    val info = (o as ConnectivityManager).activeNetworkInfo

                    // Connection type code for the bid request
                    val networkType: Int
                    // A disconnected or unrecognised network gives 0, Wi-Fi gives 2 and Ethernet
                    // gives 1. Mobile networks map by subtype: for example, subtype 13 gives 6 and
                    // an unlisted subtype gives 3.
                    if (info == null || !info.isConnected) {
                        networkType = 0
                    } else if (info.type == ConnectivityManager.TYPE_WIFI) {
                        networkType = 2
                    } else if (info.type == ConnectivityManager.TYPE_ETHERNET) {
                        networkType = 1
                    } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                        networkType = when (info.subtype) {
                            1, 2, 4, 7, 11, 16 -> 4
                            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> 5
                            13, 18, 19 -> 6
                            else -> 3
                        }
                    } else {
                        networkType = 0
                    }

                    // The advertising ID is looked up only with consent; without consent, or when
                    // the lookup fails or returns no info, ifa is sent as an empty string.
                    var mAdvertisingId: String? = ""
                    if (ConsentUtils.hasConsent(context2)) {
                        var adInfo: AdvertisingIdClient.Info? = null
                        try {
                            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context2)
                        } catch (exception: GooglePlayServicesNotAvailableException) {
                            DebugLog.logError("Utils", "Failed to get AdvertisingIdClient: ", exception)
                        } catch (exception: GooglePlayServicesRepairableException) {
                            DebugLog.logError("Utils", "Failed to get AdvertisingIdClient: ", exception)
                        } catch (exception: Exception) {
                            DebugLog.logError("Utils", "Failed to get AdvertisingIdClient: ", exception)
                        }
                        if (adInfo != null) {
                            mAdvertisingId = adInfo.id
                        }
                    }

                    payload.put(
                        "device",
                        JSONObject().put("model", Build.MODEL).put("make", Build.MANUFACTURER)
                            .put("os", "android").put("osv", Build.VERSION.RELEASE)
                            .put("h", GlobalConfig.getInstance().globalContext.resources.displayMetrics.heightPixels)
                            .put("w", GlobalConfig.getInstance().globalContext.resources.displayMetrics.widthPixels)
                            .put("connectiontype", networkType)
                            .put("ifa", mAdvertisingId)
                            .put("js", 1)
                    )

                    // The same consent flag sets both the gdpr and ccpa values in regs: 1 with
                    // consent and 0 without.
                    val hasUserConsent = ConsentUtils.hasConsent(context2)
                    val gdpr = if (hasUserConsent) 1 else 0

                    payload.put("user", JSONObject().put("buyeruid", bidderConfig.buyerUid).put("ext", JSONObject()))
                    payload.put("at", bidderConfig.auctionType.getValue())
                    payload.put("tmax", 10000)
                    payload.put("regs", JSONObject().put("ext", JSONObject().put("gdpr", gdpr).put("ccpa", gdpr)))
                    payload.put("ext", JSONObject().put("mediationname", "spirit_ads"))
                } catch (e: JSONException) {
                    DebugLog.logError("UnityBidderPayloadBuilder", "Creating Unity Bidder Payload failed", e)
                }

                DebugLog.logChunks("Bid request for Unity: " + payload.toString())

                val serializedPayload = payload.toString()

                // The connect timeout is 30000 ms and the read timeout 10000 ms; the success and
                // retry status codes come from the shared HttpStatusSets defaults.
                val httpClient = HttpClient(1)
                httpClient.setConnectTimeout(30000)
                httpClient.successCodes = HttpDefaults.successCodes
                httpClient.retryCodes = HttpDefaults.retryCodes
                httpClient.setReadTimeout(10000)

                // The body is sent as UTF-8 bytes to the bidder's endpoint URL.
                val serializedPayloadBytes = serializedPayload.toByteArray(Charset.forName("UTF-8"))
                val httpRequest = HttpRequest(detailUrl, serializedPayloadBytes)

                var responseData: UnityBid? = null

                var httpResponse: HttpResponse? = null

                // Any exception from the request is logged and leaves httpResponse null, which
                // ends with a null bid.
                try {
                    httpResponse = httpClient.execute(httpRequest)
                } catch (ex: HttpRequestException) {
                    Log.e("AndroidHttpClient", "Unable to send request and got a HttpRequestException: ", ex)
                } catch (ex: Exception) {
                    Log.e(
                        "AndroidHttpClient",
                        "Unable to send request and got a RuntimeException: ",
                        HttpRequestException(ex, null)
                    )
                }

                if (httpResponse == null) {
                    DebugLog.logChunks("Got empty http response")
                } else {
                    DebugLog.logChunks(
                        "Bid request for Unity finished. HTTP status: " + httpResponse.statusCode + ". " +
                                "Time taken: " + (System.currentTimeMillis() - startTime2) + "ms"
                    )
                    val responseBytes = httpResponse.body
                    val responseParsed = if (responseBytes != null) String(responseBytes) else null
                    // An empty or missing body keeps responseData null, so BidResultRunnable
                    // reports that the unity bid is null; the status code's error message is
                    // logged only for test ads.
                    if (responseParsed == null || responseParsed.isEmpty()) {
                        val error = HttpStatusCode.getValue(httpResponse.statusCode).getErrorMessage()
                        if (DebugLog.testAd) {
                            Log.e("UnityBidBuilder", error)
                        }
                    } else {
                        DebugLog.logChunks("Bid response from Unity: " + responseParsed)
                        responseData = UnityBid(httpResponse)
                    }
                }

                // Storing the bid on the notifier, even when it is null, is what lets notifyWin
                // and notifyLoss later read the notice URLs through auctionId.
                if (notifiers.containsKey(requestId)) {
                    (notifiers.get(requestId) as BidNotifier).bid = responseData
                } else {
                    DebugLog.logChunks("Failed to find bidder in notifiers list")
                }

                // Deliver the bid result on the main thread
                val uiHandler = Handler(Looper.getMainLooper())
                // Posting to the main looper runs BidResultRunnable on the main thread, whichever
                // thread this task ran on.
                uiHandler.post(BidResultRunnable(responseData, reporter, bidder, requestId))
            }
            // Types 1 to 3 only cast their three values and pass them on unchanged.
            1 -> {
                LoadOperationState.b(
                    owner as LoadOperationState,
                    argument as UnityAds.UnityAdsLoadError?,
                    extra as String?
                )
            }
            2 -> {
                SdkProperties.a(
                    owner as IUnityAdsInitializationListener,
                    argument as UnityAds.UnityAdsInitializationError?,
                    extra as String?
                )
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                WebView.a(owner as WebView, extra as String?, argument as ValueCallback<String>?)
            }
            // Expects a RatingComponent owner, a Context as extra and the rating callback as
            // argument.
            4 -> {
                val component = owner as RatingComponent
                val context = extra as Context
                val ratingCallback = argument as RatingCallback
                component.showRatingDialog(context, ratingCallback)
            }
            else -> {
                // Any other taskType is taken as a list-diff job: the diff is applied to the
                // adapter first, and the optional runnable runs only afterwards.
                val diffResult = owner as DiffUtil.DiffResult
                val charPageAdapter = extra as CharPageAdapter
                val runnable = argument as Runnable?
                diffResult.dispatchUpdatesTo(charPageAdapter)
                runnable?.run()
            }
        }
    }
}
