/*
 * Implements the ad SDK singleton. Construction resolves debug mode, installs a default image
 * engine, registers activity tracking once and takes the shared consent controller. initSDK,
 * called once on the main thread with a non-null config, records install and first-open times and
 * checks the three required domain URLs. It then starts device-id, analytics, limit-strategy and
 * ad-config work and asks the consent controller for an update. The consent result handlers,
 * reachable through the companion deliver methods, call realInitSDK whenever ads may be requested,
 * and the flags hasInit and isInnerAdSdkInitialized make that platform dispatch happen at most
 * once and only after initSDK.
 */
package com.lanbelor.ads

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.core.os.bundleOf
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import com.renrafen.lib.config.GlobalConfig
import com.renrafen.lib.device.DeviceId
import com.applovin.impl.sdk.utils.ContextRunnable
import com.facebook.UserIdStore
import com.facebook.internal.c0_2 as QueryCallable
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.common.reflect.l0_2 as LimitPlatformDao
import com.google.firebase.sessions.w0_2 as EventReporter
import com.lanbelor.ads.avazusdk.LandavikSdk
import com.lanbelor.ads.config.limit.AdLimitManager
import com.lanbelor.ads.config.limit.LimitDataObserver
import com.lanbelor.ads.utils.ActivityTracker
import com.lanbelor.ads.utils.AdLog
import com.lanbelor.ads.utils.AdSdkInitializer as AdMainHandler
import com.lanbelor.ads.utils.ActivityResumeHandler as AppActivityCallbacks
import com.lanbelor.ads.utils.AppLifecycleRegistrar
import com.lanbelor.ads.utils.DeviceIdentity
import com.lanbelor.ads.utils.InstallationIdListener

import app.context.ImpressionTracker
import app.ads3.AdConfigManager
import app.ads3.RemoteConfigHelper
import adlogging.AdLogging
import app.upload.SuccessListener
import events.Analytics
import startup.AdInitializer

import ads.AmberNetworkCallback

import image.ImageEngine as ImageLoaderEngine
import admanager.AdManagerFactory
import admanager.AdManagerFactoryImpl
import prefs.AdPreferences
import app.ads.listener.AdComplianceService
import app.ads.listener.EmptyAdListener as AdComplianceServiceImpl
import imageimpl.DefaultImageEngine as ImageLoaderEngineImpl

import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level

import androidx.core.view.inputmethod.UmpUpdateCallback
import androidx.privacysandbox.ads.adservices.java.internal.a as DispatchingCallback
import androidx.profileinstaller.SwitchTaskRunnable

import app.ads.platform.AbstractAdPlatform
import app.ads.platform.AdBlockPlugin
import app.ads.platform.AdConfig
import app.ads.platform.AdsGlobalConfig
import app.ads.platform.ConsentConfig
import app.ads.platform.ConsentDismissHandler as ConsentFormResultListener
import app.ads.platform.CallbackRouter as ConvDatabaseHolder
import app.ads.platform.ConsentDismissLogger as PrivacyOptionsFormListener

@Keep
class AmberAdSdkImpl private constructor() : AmberAdSdk() {

    /**
     * Static entry points let callback objects reach the private consent result handlers of a
     * given instance.
     */
    companion object {
        private const val TAG = "AmberAdSdk"

        /**
         * Shared by every instance. It is set once in the constructor by initAppDebuggable and is
         * what isTestAd returns.
         */
        private var DEBUG: Boolean = false

        @JvmStatic
        fun deliverInitSdkUmpResult(impl: AmberAdSdkImpl, formError: FormError?) {
            impl.onInitSdkUmpResult(formError)
        }

        @JvmStatic
        fun deliverGatherConsentUmpResult(impl: AmberAdSdkImpl, formError: FormError?) {
            impl.onGatherConsentUmpResult(formError)
        }

        @JvmStatic
        fun deliverShowConsentFormUmpResult(impl: AmberAdSdkImpl, formError: FormError?) {
            impl.onShowConsentFormUmpResult(formError)
        }

        /**
         * The cast throws ClassCastException if the base singleton is some other AmberAdSdk
         * subclass.
         */
        @JvmStatic
        fun getInnerInstance(): AmberAdSdkImpl {
            return AmberAdSdk.getInstance() as AmberAdSdkImpl
        }
    }

    private var mAdBlockPlugin: AdBlockPlugin? = null

    /**
     * Stays 0 until initSDK reads package info, and is reset to 0 if that lookup fails.
     */
    private var mFirstInstallTime: Long = 0

    private var mLastUpdateTime: Long = 0

    private var mInitialConfig: AdConfig? = null

    private var firstOpenTime: Long = 0

    override fun setAdBlockPlugin(adBlockPlugin: AdBlockPlugin?) {
        // do nothing.
    }

    private var appID: String? = null

    /**
     * Set on the first initSDK call. realInitSDK returns without doing anything while it is false.
     */
    private var hasInit = false

    private var AD_CHOICES_PLACEMENT: Int = 0

    fun getAdBlockPlugin(): AdBlockPlugin? = null

    private var isMockedAd = false

    /**
     * Set by the first realInitSDK call that gets past the hasInit check, so platform dispatch
     * runs at most once.
     */
    private var isInnerAdSdkInitialized = false

    fun isInnerAdSdkInitialized() = isInnerAdSdkInitialized

    /**
     * A mocked ad is reported only when the flag is set and the SDK is also in test mode.
     */
    fun isMockedAd() = isMockedAd && isTestAd()

    /**
     * Example: install and update at 1000 gives true; after an app update lastUpdateTime becomes
     * larger and this gives false. If both are 0 because the lookup failed or initSDK has not run,
     * it also gives false.
     */
    fun isNewUser(): Boolean {
        return mFirstInstallTime == mLastUpdateTime && mFirstInstallTime != 0L
    }

    /**
     * The init block casts this to Application, so it must hold the application context.
     */
    private val context: Context = GlobalConfig.getInstance().globalContext

    /**
     * Empty until initSDK replaces it with the config entries.
     */
    private var mAdPlatformCreators: Map<Int, AbstractAdPlatform> = LinkedHashMap()
    private val DEFAULT_IMAGE_LOADER_ENGINE: ImageLoaderEngine = ImageLoaderEngineImpl()
    private val mAdsGlobalConfig: AdsGlobalConfig = AdsGlobalConfig()
    private var mAdComplianceService: AdComplianceService
    private val umpController: ConsentConfig
    /**
     * Relies on declaration order: context and the image engine above are already assigned when
     * this block runs.
     */
    init {
        initAppDebuggable()
        ImpressionTracker.mEngine = DEFAULT_IMAGE_LOADER_ENGINE
        val activityTracker = ActivityTracker
        // The static flag keeps the tracker from being registered twice when a second instance is
        // built.
        if (!ActivityTracker.registered) {
            ActivityTracker.registered = true
            (context as Application).registerActivityLifecycleCallbacks(activityTracker)
        }
        mAdComplianceService = AdComplianceServiceImpl()
        // Reuses an existing shared consent controller so every instance works on the same consent
        // state.
        if (ConsentConfig.instance == null) {
            ConsentConfig.instance = ConsentConfig(context)
        }
        umpController = ConsentConfig.instance!!
    }

    private fun initAppDebuggable() {
        // Kotlin's infix "and" binds tighter than "!=", so this is true when the manifest
        // debuggable flag is set.
        DEBUG = 0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        if (!DEBUG) {
            val packageName = context.packageName
            var info: ApplicationInfo? = null
            try {
                info = context.packageManager.getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA
                )
                // Test mode is also on when the meta-data bundle exists but
                // "_lib_ads_sdk_pkg_status" is missing or not "release". It stays off when there
                // is no meta-data at all.
                if (info == null || info.metaData == null || TextUtils.equals(
                        info.metaData.getString("_lib_ads_sdk_pkg_status"), "release"
                    )
                ) {
                    // do nothing...
                } else {
                    DEBUG = true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A failed lookup leaves DEBUG false.
                e.printStackTrace()
            }
        }
    }

    override fun getAdPlatformCreators(): Map<Int, AbstractAdPlatform> {
        // Wraps the map held at call time. After initSDK reassigns the field, views returned
        // earlier still wrap the old, empty map.
        return Collections.unmodifiableMap(mAdPlatformCreators)
    }

    override fun setBiddingEcpmFactors(factors: DoubleArray) {
        mAdsGlobalConfig.weights = factors
    }

    override fun getGlobalConfig(): AdsGlobalConfig {
        return mAdsGlobalConfig
    }

    override fun getAdChoicesPlacement(): Int {
        return AD_CHOICES_PLACEMENT
    }

    override fun setAdChoicesPlacement(placement: Int) {
        AD_CHOICES_PLACEMENT = placement
    }

    override fun getAppID(): String? = appID

    override fun getContext(): Context = context

    override fun getFirstOpenTime(): Long = firstOpenTime

    /**
     * On lookup failure both times are zeroed, so isNewUser returns false and firstOpenTime cannot
     * fall back to an install time.
     */
    private fun initAppFirstInstallTimeAndLastUpdateTime() {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            mFirstInstallTime = packageInfo.firstInstallTime
            mLastUpdateTime = packageInfo.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            mFirstInstallTime = 0
            mLastUpdateTime = 0
        }
    }

    /**
     * Any exception is swallowed so a Firebase problem cannot stop initialization.
     */
    @SuppressLint("MissingPermission")
    private fun initFirebaseUserId() {
        try {
            val instance = FirebaseAnalytics.getInstance(context)
            val deviceId = DeviceId.getDeviceId(context)
            instance.setUserId(deviceId)
        } catch (ignore: Exception) {
        }
    }

    override fun getInitialConfig(): AdConfig? = mInitialConfig

    /**
     * One of three consent result handlers. Each logs the consent state and any form error, then
     * calls realInitSDK if requests are allowed. Repeated calls are harmless because of
     * realInitSDK's flags.
     */
    private fun onGatherConsentUmpResult(formError: FormError?) {
        var log =
            "UMP -> Update 和 loadAndShowForm 结果：canRequestAd=${umpController.canRequestAds()}, statusCode=${umpController.getConsentStatus()}"
        if (formError != null) {
            log += ", errorCode $ msg=${formError.errorCode} & ${formError.message}"
        }
        AdLog.logInfo(log)
        if (umpController.canRequestAds()) {
            realInitSDK(mInitialConfig)
        }
    }

    private fun onInitSdkUmpResult(formError: FormError?) {
        var log =
            "UMP -> Update 结果：canRequestAd=${umpController.canRequestAds()}, statusCode=${umpController.getConsentStatus()}"
        if (formError != null) {
            log += ", errorCode $ msg=${formError.errorCode} & ${formError.message}"
        }
        AdLog.logInfo(log)
        // 状态码为 0 时注册一次网络变化回调
        if (umpController.getConsentStatus() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val context: Context = this.context
            // The static instance makes sure only one callback is ever registered.
            if (AmberNetworkCallback.instance == null) {
                try {
                    val callback = AmberNetworkCallback()
                    AmberNetworkCallback.instance = callback
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    connectivityManager.registerDefaultNetworkCallback(callback)
                    AdLog.logInfo("AmberAdNetworkCallback registerNetworkCallback")
                } catch (e: Exception) {
                    AdLog.logError("registerNetwork error.", e)
                }
            }
        }
        if (umpController.canRequestAds()) {
            realInitSDK(mInitialConfig)
        }
    }

    /**
     * requestAd 时如果不允许，先记录对应的埋点，再更新 UMP 状态并请求展示同意书。
     */
    fun gatherConsentAndShowFormWhenRequestAd(action: Int) {
        // Events are recorded only when ads are not allowed, and only for actions 0, 3 and 4;
        // other action values record nothing. The consent update below runs in every case.
        if (!umpController.canRequestAds()) {
            when (action) {
                0 -> {
                    EventReporter.j(bundleOf(), "retry_upm_update", 4, false)
                }
                3 -> {
                    EventReporter.j(
                        bundleOf("UMP_not_allowed" to "TRUE"), "interstitial_ad_trigger", 4, false
                    )
                }
                4 -> {
                    EventReporter.j(
                        bundleOf("UMP_not_allowed" to "TRUE"), "reward_ad_trigger", 4, false
                    )
                }
            }
        }
        val umpController = this.umpController
        val listener = ConsentFormResultListener(this, 0)
        umpController.requestConsent(DispatchingCallback(18, umpController, listener))
    }

    private fun onShowConsentFormUmpResult(formError: FormError?) {
        var log =
            "UMP -> loadAndShowConsentFormIfRequired 结果：canRequestAd=${umpController.canRequestAds()}, statusCode=${umpController.getConsentStatus()}"
        if (formError != null) {
            log += ", errorCode $ msg=${formError.errorCode} & ${formError.message}"
        }
        AdLog.logInfo(log)
        if (umpController.canRequestAds()) {
            realInitSDK(mInitialConfig)
        }
    }

    @MainThread
    override fun initSDK(initialConfig: AdConfig?): AmberAdSdk {
        // Repeated calls return at once without redoing any step.
        if (hasInit) {
            return this
        }
        hasInit = true

        if (initialConfig == null) {
            throw IllegalArgumentException("InitialConfig must be not null.")
        }

        initAppFirstInstallTimeAndLastUpdateTime()

        //记录第一次启动的时间
        val globalContext = GlobalConfig.getInstance().globalContext
        // The first-open time is written only if none is stored yet. This runs before
        // statisticalFirstOpenTime, which reports AdPreferences.firstOpenTime().
        if (AdPreferences.firstOpenTime() == 0L) {
            AdPreferences.editor(globalContext).putLong("lib_ad_first_open_time", System.currentTimeMillis())
                .apply()
        }

        statisticalFirstOpenTime()

        mInitialConfig = initialConfig
        appID = initialConfig.appId
        this.firstOpenTime = AdPreferences.firstOpenTime()
        // Falls back to the install time. If that is also 0, firstOpenTime stays 0.
        if (this.firstOpenTime <= 0) {
            //容错：在firstOpenTime==0的情况下，使用首次安装时间
            this.firstOpenTime = mFirstInstallTime
        }

        // Unchecked cast: the config entries are assumed to map Int keys to platforms.
        mAdPlatformCreators = mInitialConfig!!.entries as Map<Int, AbstractAdPlatform>

        // Logging is fully on in test mode or when the config asks for it, and fully off
        // otherwise.
        if (DEBUG || mInitialConfig!!.isLogEnabled) {
            logLevel(Level.ALL)
        } else {
            logLevel(Level.OFF)
        }

        val adReportUrl = GlobalConfig.getInstance().domainConfig.getDomainUrl(1)
        val landavikReportUrl = GlobalConfig.getInstance().domainConfig.getDomainUrl(2)
        val amberAdConfig = GlobalConfig.getInstance().domainConfig.getDomainUrl(0)
        if (AmberAdSdk.getInstance().isTestAd()) {
            if (!TextUtils.isEmpty(amberAdConfig)) Log.e("UrlCfg#AD_CONFIG", amberAdConfig)
            if (!TextUtils.isEmpty(adReportUrl)) Log.e("UrlCfg#AD_LOG", adReportUrl)
            if (!TextUtils.isEmpty(landavikReportUrl)) Log.e("UrlCfg#AD_LANDAVIK", landavikReportUrl)
        }
        // A missing domain throws here, after the earlier steps in this method have already run,
        // so nothing below starts.
        if (TextUtils.isEmpty(amberAdConfig)) throw RuntimeException("Please check [com.renrafen.lib.protocol:protocol] version, AD_CONFIG_DOMAIN is null")
        if (TextUtils.isEmpty(adReportUrl)) throw RuntimeException("Please check [com.renrafen.lib.protocol:protocol] version, AD_LOG_DOMAIN is null")
        if (TextUtils.isEmpty(landavikReportUrl)) throw RuntimeException("Please check [com.renrafen.lib.protocol:protocol] version, AD_LANDAVIK_DOMAIN is null")
        val context: Context = this.context

        // Uses the cached Firebase ID. When none is cached, it asks Firebase for the app instance
        // ID and SuccessListener handles the result.
        DeviceIdentity.firebaseId = context.getSharedPreferences(
            "AmberAd_Preference", Context.MODE_PRIVATE
        ).getString("lib_firebase_id", "")
        if (TextUtils.isEmpty(DeviceIdentity.firebaseId)) {
            try {
                FirebaseAnalytics.getInstance(context).appInstanceId
                    .addOnSuccessListener(SuccessListener(context))
            } catch (e: Exception) {
                // Ignored
            }
        }
        // If nothing was ever cached, tracking is treated as limited.
        DeviceIdentity.limitAdTrackingEnabled = GlobalConfig.getInstance().globalContext.getSharedPreferences(
            "AmberAd_Preference", Context.MODE_PRIVATE
        ).getBoolean("limit_ad_tracking_enabled", true)
        AdLog.logDebug("LimitAdTrackingEnabled=>cached: ${DeviceIdentity.limitAdTrackingEnabled}")

        // Priority 10 is Thread.MAX_PRIORITY.
        Thread(ContextRunnable(context, 1)).apply {
            priority = 10
        }.start()

        try {
            FirebaseInstallations.getInstance().id
                .addOnSuccessListener(InstallationIdListener())
        } catch (ignored: Throwable) {
        }

        // Must run after firstOpenTime is resolved above, because that value is passed in.
        val deviceId = DeviceId.getDeviceId(context)
        LandavikSdk.initSdk(
            deviceId,
            DeviceIdentity.getAdId(context),
            DeviceIdentity.isLimitAdTrackingEnabled(),
            this.firstOpenTime
        )

        RemoteConfigHelper.scheduleFetch()
        val analytics = Analytics.INSTANCE
        // Locking on the shared instance makes the start sequence run once even if another thread
        // races here.
        synchronized(analytics) {
            if (!analytics.started) {
                analytics.started = true
                analytics.handler.sendEmptyMessage(1)
                analytics.onStarted()
            }
        }

        //限制与统计
        val limitManager = AdLimitManager.getInstance(context)
        // One-time setup: it observes the LIMIT_PLATFORMS table through Room live data and loads
        // any cached strategy JSON. observeForever must be called on the main thread, which
        // initSDK's @MainThread contract provides.
        if (!limitManager.initialized) {
            limitManager.initialized = true
            val dao = limitManager.limitPlatformDao as LimitPlatformDao
            val query = RoomSQLiteQuery.acquire("SELECT * FROM LIMIT_PLATFORMS ORDER BY PLATFORM_ID", 0)
            (dao.database as RoomDatabase).invalidationTracker
                .createLiveData(arrayOf("LIMIT_PLATFORMS"), false, QueryCallable(8, dao, query))
                .observeForever(LimitDataObserver(limitManager))
            val lock: ReentrantLock = limitManager.lock
            lock.lock()
            val strategyJson = limitManager.context.getSharedPreferences("AmberAd_Preference", Context.MODE_PRIVATE)
                .getString("preference_ad_limit_strategy_data_json", "")
            lock.unlock()
            // The empty-string default means an install with no cached strategy skips the update.
            if (!TextUtils.isEmpty(strategyJson)) {
                limitManager.updateStrategy(strategyJson, false)
            }
        }
        // 获取广告配置
        AdConfigManager.getInstance().requestAds(appID ?: "", null, null)

        val registrar = AppLifecycleRegistrar.instance
        // The registrar's flag keeps these lifecycle callbacks from being registered more than
        // once.
        if (!registrar.registered) {
            registrar.registered = true
            (context.applicationContext as Application)
                .registerActivityLifecycleCallbacks(AppActivityCallbacks())
        }

        AdLogging.instance.start()

        TextUtils.isEmpty(UserIdStore.instance.getUserId())

        initFirebaseUserId()

        AdInitializer.instance.initialize()
        // Ad platforms are not initialized here. realInitSDK is private and is called only from
        // the consent result handlers, once consent allows requests.
        this.umpController.requestConsent(UmpUpdateCallback(this, 29))

        return this
    }

    @MainThread
    private fun realInitSDK(initialConfig: AdConfig?): AmberAdSdk {
        // Consent results that arrive before initSDK are ignored, and calls after the first
        // dispatch do nothing.
        if (!hasInit) {
            return this
        }
        if (isInnerAdSdkInitialized) {
            return this
        }
        isInnerAdSdkInitialized = true

        // 主线程直接分发，否则切换到主线程再分发
        val mainHandler = AdMainHandler
        val event = ConvDatabaseHolder(initialConfig)
        // On the main thread platforms are initialized directly; from any other thread the same
        // work is posted to the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainHandler.initAdPlatforms(4096, event)
        } else {
            mainHandler.mainHandler.post(SwitchTaskRunnable(mainHandler, 4096, event, 6))
        }
        return this
    }

    override fun logLevel(level: Level) {
        AdLog.LOGGER.setLevel(level)
    }

    /**
     * Reports the install and first-open times once per install. The flag is saved before the
     * event is sent, so a lost event is not resent.
     */
    private fun statisticalFirstOpenTime() {
        val sp = GlobalConfig.getInstance().globalContext.getSharedPreferences(
            "AmberAd_Preference", Context.MODE_PRIVATE
        )

        if (sp.getBoolean("lib_ad_fot_statistical", false)) {
            return
        }

        AdPreferences.editor(GlobalConfig.getInstance().globalContext)
            .putBoolean("lib_ad_fot_statistical", true)
            .apply()

        val b = Bundle()
        b.putLong("first_install_time", mFirstInstallTime)
        b.putLong("first_open_time", AdPreferences.firstOpenTime())

        EventReporter.j(
            b, "lib_ad_fot", 4, false
        )
    }

    override fun isTestAd(): Boolean = DEBUG

    override fun getAdManagerFactory(): AdManagerFactory {
        // The factory is created on first use and then reused.
        if (AdManagerFactoryImpl.instance == null) {
            AdManagerFactoryImpl.instance = AdManagerFactoryImpl()
        }
        return AdManagerFactoryImpl.instance!!
    }

    fun isAdComplianceInterceptEnabled(): Boolean {
        AmberAdSdk.getInstance().getInitialConfig()
        return false
    }

    /**
     * Only REQUIRED counts; NOT_REQUIRED and UNKNOWN both give false.
     */
    override fun isUmpPrivacyOptionsRequired(): Boolean {
        return umpController.consentInfo.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    override fun getAdComplianceService(): AdComplianceService = mAdComplianceService

    @MainThread
    override fun showUmpPrivacyOptionsForm() {
        // If no activity is being tracked, nothing is shown and no error is reported.
        val activity = ActivityTracker.currentActivity
        if (activity != null) {
            UserMessagingPlatform.showPrivacyOptionsForm(activity, PrivacyOptionsFormListener())
        }
    }

    /**
     * Loads the consent form and shows it if required. The result comes back through the same
     * listener type used for consent requests, but with tag 1 instead of 0.
     */
    override fun showConsentFormIfRequiredWhenReady() {
        umpController.loadAndShowForm(ConsentFormResultListener(this, 1))
    }
}
