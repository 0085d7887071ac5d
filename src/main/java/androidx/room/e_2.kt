/*
 * A Runnable that carries three untyped objects and a selector a_4, then casts and dispatches them
 * in run(). Selectors 0 to 28 each have one branch, which may report a Room query, complete a
 * WorkManager update, forward to a static SDK helper, apply DiffUtil results, settle a
 * TaskCompletionSource, or build and send a metric record. Any other selector runs an AppLovin
 * interstitial bid and then either loads the ad from the bid token or reports why the bid was
 * rejected. The two secondary constructors fix the selector at 16 or 19, so callers only pass the
 * objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import app.ads.error.AdError2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkManager
import androidx.work.impl.utils.futures.SettableFuture
import app.ads.interstitial.InterstitialAd2
import ad.applovin.AppLovinBidController
import ad.applovin.BidErrorReporter
import com.renrafen.lib.config.GlobalConfig
import com.applovin.biddingkit.applovin.AppLovinBidder
import com.applovin.biddingkit.gen.AppLovinAdFormat
import com.applovin.biddingkit.gen.Bid
import com.applovin.biddingkit.utils.RandomString
import com.applovin.exoplayer2.h.m_2
import com.applovin.exoplayer2.h.q_2
import com.applovin.exoplayer2.m.n_2
import com.applovin.exoplayer2.v_2
import com.applovin.impl.sdk.network.i_2
import com.applovin.impl.sdk.utils.l_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.sdk.AppLovinPostbackListener
import com.applovin.sdk.AppLovinSdk
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1fSDK
import com.appsflyer.internal.AFi1eSDK
import com.appsflyer.internal.AFj1sSDK
import com.drake.brv.BindingAdapter
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import configvalues.ConfigSnapshot
import perfdata.MetricRecord
import perfdata.RequestMetric
import perfdata.TimingMetric
import perfdata.UsageMetric
import perftransport.MetricDispatcher
import taskutil.TaskResultForwarder
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * b_3, c and d_3 are the objects of the chosen branch, cast on each run; a_4 selects the branch.
 */
class e_2(
    @JvmField val b_3: Any?,
    @JvmField val c: Any?,
    @JvmField val a_4: Int,
    @JvmField val d_3: Any?,
) : Runnable {
    override fun run() {
        when (a_4) {
            0 -> {
                val database = b_3 as QueryInterceptorDatabase
                val sql = c as String
                val bindArgs = d_3 as Array<Any?>
                // The bind-argument array is copied into a list on every run, so cases 0 and 1
                // send the callback the same list form.
                queryCallbackOf(database).onQuery(sql, bindArgs.toList())
            }
            1 -> {
                val database = b_3 as QueryInterceptorDatabase
                val sql = c as String
                val bindArgs = d_3 as List<*>
                queryCallbackOf(database).onQuery(sql, bindArgs)
            }
            2 -> {
                val future = b_3 as SettableFuture<WorkManager.UpdateResult>
                val workManager = c as WorkManagerImpl
                val request = d_3 as WorkRequest
                // A cancelled update is not started; otherwise the future completes with the update.
                if (!future.isCancelled) {
                    future.setFuture(workManager.updateWork(request))
                }
            }
            3 -> {
                // Cases 3 to 20 only cast the three objects and pass them on to a static helper;
                // the order of arguments is set by each helper, not by the field order.
                val dispatcher = b_3 as com.applovin.exoplayer2.b.g_2.a
                val format = c as v_2
                val stream = d_3 as com.applovin.exoplayer2.c.h_2
                com.applovin.exoplayer2.b.g_2.a.h(dispatcher, format, stream)
            }
            4 -> {
                val dispatcher = b_3 as com.applovin.exoplayer2.d.g_2.a
                val listener = c as com.applovin.exoplayer2.d.g_2
                val emitError = d_3 as Exception
                com.applovin.exoplayer2.d.g_2.a.a(dispatcher, listener, emitError)
            }
            5 -> {
                val dispatcher = b_3 as q_2.a
                val listener = c as q_2
                val loadData = d_3 as m_2
                q_2.a.c(dispatcher, listener, loadData)
            }
            6 -> {
                val dispatcher = b_3 as n_2.a
                val format = c as v_2
                val stream = d_3 as com.applovin.exoplayer2.c.h_2
                n_2.a.i(dispatcher, format, stream)
            }
            7 -> {
                val request = b_3 as i_2
                val listener = c as AppLovinPostbackListener
                val sdk = d_3 as com.applovin.impl.sdk.n_2
                com.applovin.impl.adview.d.b(request, listener, sdk)
            }
            8 -> {
                val network = b_3 as com.applovin.impl.mediation.d.b
                val sdkConfiguration = c as com.applovin.impl.mediation.b.h_2
                val settings = d_3 as com.applovin.impl.mediation.b.g_2.a
                com.applovin.impl.mediation.d.b.a(network, sdkConfiguration, settings)
            }
            9 -> {
                val client = b_3 as com.applovin.impl.privacy.a.c_2
                val activity = c as Activity
                val listener = d_3 as com.applovin.impl.privacy.a.c_2.a
                com.applovin.impl.privacy.a.c_2.f(client, activity, listener)
            }
            10 -> {
                val client = b_3 as com.applovin.impl.privacy.a.i_2
                val companion = c as com.applovin.impl.privacy.a.e_2
                val activity = d_3 as Activity
                com.applovin.impl.privacy.a.i_2.c(client, companion, activity)
            }
            11 -> {
                val dispatcher = b_3 as com.applovin.impl.sdk.a.b
                val rootView = c as View
                val keywords = d_3 as List<*>
                com.applovin.impl.sdk.a.b.g(dispatcher, rootView, keywords)
            }
            12 -> {
                val dispatcher = b_3 as com.applovin.impl.sdk.a.b
                val tag = c as String
                val task = d_3 as Runnable
                com.applovin.impl.sdk.a.b.a(dispatcher, tag, task)
            }
            13 -> {
                val repository = b_3 as com.applovin.impl.sdk.b.b
                val ad = c as com.applovin.impl.sdk.ad.e_2
                val onFailure = d_3 as Runnable
                com.applovin.impl.sdk.b.b.e(repository, ad, onFailure)
            }
            14 -> {
                val executor = b_3 as com.applovin.impl.sdk.network.f_2
                val request = c as com.applovin.impl.sdk.network.h_2
                val callback = d_3 as AppLovinPostbackListener
                com.applovin.impl.sdk.network.f_2.a(executor, request, callback)
            }
            15 -> {
                val sdk = b_3 as com.applovin.impl.sdk.n_2
                val bitmap = c as Bitmap
                val view = d_3 as ImageView
                // Case 15 passes the sdk object first, while case 16 passes the String first and
                // the sdk second.
                l_2.f(sdk, bitmap, view)
            }
            16 -> {
                val source = c as String
                val sdk = b_3 as com.applovin.impl.sdk.n_2
                val imageView = d_3 as ImageView
                l_2.c(source, sdk, imageView)
            }
            17 -> {
                val listener = b_3 as MaxAdReviewListener
                val creativeId = c as String
                val ad = d_3 as MaxAd
                com.applovin.impl.sdk.utils.m_2.z(listener, creativeId, ad)
            }
            18 -> {
                val handler = b_3 as AFb1rSDK
                val context = c as Context
                val intent = d_3 as Intent
                AFb1rSDK.c(handler, context, intent)
            }
            19 -> {
                val scheduler = b_3 as AFd1fSDK
                val exception = d_3 as Throwable
                val tag = c as String
                // Although c is read after d_3, the exception is passed ahead of the tag.
                AFd1fSDK.a(scheduler, exception, tag)
            }
            20 -> {
                val detector = b_3 as AFj1sSDK
                val handle = c as AFi1eSDK
                val action = d_3 as Runnable
                AFj1sSDK.f(detector, handle, action)
            }
            21 -> {
                val result = b_3 as DiffUtil.DiffResult
                val adapter = c as BindingAdapter
                // The callback may be null, so it is run only when present.
                val callback = d_3 as Runnable?
                result.dispatchUpdatesTo(adapter)
                // It runs after dispatchUpdatesTo has returned, so it sees the adapter with the
                // diff already applied.
                callback?.run()
            }
            22 -> {
                val callable = b_3 as Callable<Task<Void>>
                val executor = c as Executor
                val source = d_3 as TaskCompletionSource<Void>
                try {
                    // The continuation is built from TaskResultForwarder with selector 1 and runs
                    // on the given executor.
                    callable.call().continueWith(executor, TaskResultForwarder(1, source))
                } catch (e: Exception) {
                    // When call() throws, the exception fails the source right away, so its task
                    // still completes.
                    source.setException(e)
                }
            }
            23 -> {
                val service = b_3 as com.google.firebase.messaging.i_2
                val intent = c as Intent
                val source = d_3 as TaskCompletionSource<Void>
                try {
                    service.handleIntent(intent)
                } finally {
                    // Set in finally, so the source's task completes with null even when
                    // handleIntent throws; that exception still leaves run().
                    source.setResult(null)
                }
            }
            24 -> {
                val sessionManager = b_3 as SessionManager
                val context = c as Context
                val session = d_3 as PerfSession
                SessionManager.e(sessionManager, context, session)
            }
            25 -> {
                val logger = b_3 as MetricDispatcher
                val metrics = c as TimingMetric
                val state = d_3 as ApplicationProcessState
                val builder = MetricRecord.newBuilder()
                // Called before the record the builder holds is modified; cases 25 to 27 repeat
                // the same steps and differ only in which metric setter fills the record.
                builder.ensureWritable()
                MetricRecord.setTimingMetric(builder.instance as MetricRecord, metrics)
                logger.dispatch(builder, state)
            }
            26 -> {
                val logger = b_3 as MetricDispatcher
                val metrics = c as RequestMetric
                val state = d_3 as ApplicationProcessState
                val builder = MetricRecord.newBuilder()
                builder.ensureWritable()
                MetricRecord.setRequestMetric(builder.instance as MetricRecord, metrics)
                logger.dispatch(builder, state)
            }
            27 -> {
                val logger = b_3 as MetricDispatcher
                val metrics = c as UsageMetric
                val state = d_3 as ApplicationProcessState
                val builder = MetricRecord.newBuilder()
                builder.ensureWritable()
                MetricRecord.setUsageMetric(builder.instance as MetricRecord, metrics)
                logger.dispatch(builder, state)
            }
            28 -> {
                val settings = b_3 as BiConsumer<String, ConfigSnapshot>
                val key = c as String
                val values = d_3 as ConfigSnapshot
                // The key and the snapshot are forwarded to the BiConsumer unchanged.
                settings.accept(key, values)
            }
            else -> {
                // Reached for every selector outside 0 to 28. The bid request is made on whatever
                // thread runs this Runnable, and the result is sent either to the ad held by
                // reporter.controller or to reporter.reportLoadError.
                val controller = b_3 as AppLovinBidController
                val adUnitId = c as String
                val reporter = d_3 as BidErrorReporter
                // The event is tracked before any bid is requested, so it is recorded even when
                // the bid is later rejected.
                controller.eventTracker.track("_4_bidding")
                val globalContext = GlobalConfig.getInstance().globalContext
                // The bidder is built from the app's package name, the platform string "Android",
                // the interstitial format and the given ad unit id.
                val appLovinBidder = AppLovinBidder.Builder(
                    globalContext.packageName,
                    "Android",
                    AppLovinAdFormat.INTERSTITIAL,
                    adUnitId,
                ).build() as AppLovinBidder
                // A fresh random id for each run is used as the auction id and is later stored as
                // ad.bidId.
                val auctionId = RandomString.get()
                val bid: Bid? = appLovinBidder.requestBid(auctionId)
                // A bid is accepted only when it exists, its price is above 0.0 and its payload is
                // non-empty; each failing case is reported below.
                if (bid != null && bid.price > 0.0 && !TextUtils.isEmpty(bid.payload)) {
                    val ad = reporter.controller
                    ad.bidder = appLovinBidder
                    ad.bidId = auctionId
                    ad.bid = bid
                    // The stored price is the bid price divided by 100, e.g. 250.0 becomes 2.5.
                    ad.price = bid.price / 100
                    // Success listeners are told before the activity and ad type are checked, so a
                    // bid can report success and then fail to load.
                    for (listener in ad.callbacks) {
                        listener.onBiddingSuccess(ad)
                    }
                    val payload = bid.payload
                    // Without an activity nothing is loaded, and the failure goes to the ad's own
                    // load listener rather than to the reporter.
                    if (ad.activity == null) {
                        ad.loadListener.onAdLoadFailure(ad, AdError2.create(ad, "activity is null"))
                    } else {
                        val adConfig = ad.adConfig
                        // only interstitials (type 3) are loaded from an AppLovin bid token
                        if (adConfig.adType == 3) {
                            // The bid payload becomes the ad token, and the load goes through the
                            // AppLovin ad service with the wrapper's own load listener.
                            val tokenAd = InterstitialAd2(ad, payload)
                            tokenAd.loadParams = ad.loadParams()
                            tokenAd.loadTracker.onLoadStart(tokenAd)
                            AppLovinSdk.getInstance(tokenAd.appContext()).adService
                                .loadNextAdForAdToken(tokenAd.adToken, tokenAd.loadListener)
                        } else {
                            ad.loadListener.onAdLoadFailure(
                                ad,
                                AdError2.create(ad, "Don't support AdTypeId:" + adConfig.adType + "."),
                            )
                        }
                    }
                } else if (bid == null) {
                    // The checks run in this order, so a null bid is reported before its price or
                    // payload are read.
                    reporter.reportLoadError("applovin bid is null")
                } else if (bid.price <= 0.0) {
                    reporter.reportLoadError("applovin bid price is not greater than 0")
                } else if (TextUtils.isEmpty(bid.payload)) {
                    reporter.reportLoadError("applovin bid payload is null")
                } else {
                    // Reached when price is NaN and the payload is non-empty: NaN fails both the >
                    // 0.0 and the <= 0.0 tests.
                    reporter.reportLoadError("applovin bid is invalid")
                }
            }
        }
    }

    private companion object {
        /**
         * The query callback a [QueryInterceptorDatabase] reports its statements to (its private
         * queryCallback, which its own posted lambdas call).
         */
        fun queryCallbackOf(database: QueryInterceptorDatabase): RoomDatabase.QueryCallback {
            // Reads the private queryCallback field by reflection on every call; getDeclaredField
            // throws NoSuchFieldException if the class has no such field.
            val field = QueryInterceptorDatabase::class.java.getDeclaredField("queryCallback")
            field.isAccessible = true
            return field.get(database) as RoomDatabase.QueryCallback
        }
    }

    /**
     * Fixes the selector at 16; the url goes to c, the settings to b_3 and the ImageView to d_3.
     */
    constructor(url: String?, settings: com.applovin.impl.sdk.n_2?, callback: ImageView?) : this(
        a_4 = 16,
        b_3 = settings,
        c = url,
        d_3 = callback,
    )

    /**
     * Fixes the selector at 19; the tag goes to c and the exception to d_3, which is the reverse
     * of the parameter order.
     */
    constructor(scheduler: AFd1fSDK?, exception: Throwable?, tag: String?) : this(
        a_4 = 19,
        b_3 = scheduler,
        c = tag,
        d_3 = exception,
    )
}
