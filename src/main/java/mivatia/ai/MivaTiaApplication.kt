/*
 * Sets up process-wide services once, when the application starts: key-value storage, privacy
 * settings, network timeouts, billing, analytics and attribution, the ad SDK, activity callbacks
 * and remote configuration. onCreate runs these steps in a fixed order. Session counting, config
 * observation and startup tasks are handed to coroutines through AppScopes. The companion keeps
 * the Application as a static context that other code reads through instance or appContext.
 */
package mivatia.ai

import android.app.Application
import android.content.Context
import analytics.EventTracker
import analytics.LiveDataObserver
import analytics.SessionCountUpdater
import analytics.StatsEventController
import app.ads.platform.CallbackRouter
import app.ads3.ConfigTaskListener
import app.config.BaseRemoteConfig
import app.config.ConfigObserverLambda
import app.config.RemoteConfigManager2
import app.config2.CharacterModelGroup
import app.config2.CharacterSearchGroup
import app.config2.FreeUsageGroup
import app.config2.FunctionHideGroup
import app.config2.ModelAbTestGroup
import app.config2.ModelSwitchGroup
import app.config2.ModelSwitchStore
import app.config2.PushActiveGroup
import app.config2.SecurityContentGroup
import app.conversation.db.LogUtils
import app.startup2.StartupTask
import app.tasks.TaskActivityCallbacks
import app.ui.UiUtils
import app.unity.UnityAdapter
import app.voice.AppScopes
import com.renrafen.lib.appusage.AppUseInfo
import app.ads.gate.VipManager
import com.renrafen.lib.billing.BillingManager
import com.renrafen.lib.billing.function.BillingFunction
import com.renrafen.lib.config.GlobalConfig
import com.renrafen.lib.config.domain.AmberDomainConfig
import com.renrafen.lib.device.DeviceId
import com.renrafen.lib.net.NetManager
import com.renrafen.lib.security.NET
import com.renrafen.lib.statistical.StatisticalManager
import com.renrafen.lib.statistical.facebook.FacebookEvent
import com.renrafen.lib.statistical.firebase.FirebaseEvent
import com.renrafen.lib.statistical.privacy.PrivacyManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.lanbelor.ads.AmberAdSdk
import com.tencent.mmkv.MMKV
import ad.dialog.DialogConfig
import ad.dialog.DialogPlatform
import ads.applovin.AppLovinAdPlatform
import ad.platform.facebook.FacebookAdPlatform as AdNetworkPlatform
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MivaTiaApplication : Application() {
    companion object {
        /**
         * Set near the top of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Context

        /** The application context, the same object as [instance]. */
        @JvmStatic
        val appContext: Context
            get() = instance

        /** True when the installed app is debuggable. */
        @JvmStatic
        val isDebug: Boolean
            get() = (instance.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0

        @JvmField
        var initialized = true

        /** True until the first launch intent of this process has been handled. */
        @JvmField
        var isColdStart = true
    }

    override fun onCreate() {
        super.onCreate()

        initialized = true
        // Assigned before any other setup, so code run by the steps below can already use
        // appContext or isDebug.
        instance = this
        GlobalConfig.getInstance().init(this)
        GlobalConfig.getInstance().setDomainConfig(AmberDomainConfig())
        MMKV.initialize(this) // 初始化 MMKV

        // Privacy settings are applied before any of the analytics or ad SDKs below are started.
        PrivacyManager.getInstance().setPrivacyLevel(
            this,
            2
        ).setIconRes(
            R.mipmap.ic_launcher
        ).setNameRes(
            com.renrafen.lib.R.string.app_name
        ).setPrivacyVersion(
            1
        ).setPrivacyUrl(
            resources.getString(R.string.privacy_policy)
        ).setTermsOfUse(
            resources.getString(R.string.app_terms)
        )

        // The same 10-second limit applies to connecting, reading and writing.
        NetManager.setConnectTimeout(this, 10, TimeUnit.SECONDS)
        NetManager.setReadTimeout(this, 10, TimeUnit.SECONDS)
        NetManager.setWriteTimeout(this, 10, TimeUnit.SECONDS)
        NET.setDefaultId(15)
        // The billing library starts here (nothing else starts it): the VIP subscriptions that
        // VipManager sells, then its db and client. The tree holds no licence key: with an empty
        // one every purchase fails its signature check.
        BillingManager.getInstance()
            .addFunction(BillingFunction("vip").apply { VipManager.vipSkus.forEach { addSubsSkuId(it) } })
            .init("")

        val eventTracker = EventTracker
        val appUseInfo = AppUseInfo.getInstance()
        val manager = StatisticalManager.getInstance()

        val firebaseEvent = FirebaseEvent.getInstance()
        firebaseEvent.setDefaultEventController(StatsEventController())
        manager.addEventAble(firebaseEvent)
        // addDefaultType follows each addEventAble, so each event sink added here has its own type
        // value.
        manager.addDefaultType(4)

        val facebookEvent = FacebookEvent.getInstance()
        facebookEvent.init(this, UiUtils.getString2(R.string.facebook_config_code))
        manager.addEventAble(facebookEvent)
        manager.addDefaultType(16)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val deviceId = DeviceId.getDeviceId(this)
        // The same DeviceId value is set as the user id here and in Crashlytics further down.
        firebaseAnalytics.setUserId(deviceId)

        // This is the same singleton as manager above, fetched again.
        val statisticalManager = StatisticalManager.getInstance()
        statisticalManager.initAppsFlyer(
            this,
            UiUtils.getString2(R.string.af_dev_key),
            true
        )
        appUseInfo.addUseDay()
        appUseInfo.startWork(arrayOf("daily_active", "daily_report"))

        AppScopes.launch(Dispatchers.IO, block = SessionCountUpdater())

        // The installation id arrives asynchronously, and ConfigTaskListener receives the
        // completed task later.
        FirebaseInstallations.getInstance().id.addOnCompleteListener(ConfigTaskListener(1))

        AppScopes.launch(block = LiveDataObserver())

        facebookEvent.sendAnalysisByDeepLink()

        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        val userId = DeviceId.getDeviceId(this)
        firebaseCrashlytics.setUserId(userId)

        val dialog = DialogConfig
        val registry = CallbackRouter()

        // Four platforms are registered before the router's state is filled in and handed to the
        // ad SDK.
        registry.registerItem(DialogPlatform())
        registry.registerItem(AdNetworkPlatform())
        registry.registerItem(AppLovinAdPlatform())
        registry.registerItem(UnityAdapter())
        val config = registry.state
        config.enabled = true
        config.pending = true
        config.listener = dialog

        // Only a NullPointerException from the SDK is caught and logged; any other exception still
        // propagates out of onCreate.
        try {
            val adSdk = AmberAdSdk.getInstance()
            adSdk.initSDK(config)
        } catch (e: NullPointerException) {
            LogUtils.log(dialog, "Ad Init fail")
        }

        // Registered after ad setup, so the callbacks see activities created from this point on.
        registerActivityLifecycleCallbacks(TaskActivityCallbacks(0))

        // init remote config
        val remoteConfigs = arrayOf<BaseRemoteConfig>(
            FreeUsageGroup,
            SecurityContentGroup,
            CharacterModelGroup,
            PushActiveGroup,
            ModelSwitchGroup,
            ModelSwitchStore,
            ModelAbTestGroup,
            FunctionHideGroup,
            CharacterSearchGroup
        )

        // Every group gets the same provider and is stored in configs under its own key.
        for (config in remoteConfigs) {
            val value = RemoteConfigManager2.provider
            config.firebaseConfig = value
            RemoteConfigManager2.configs.put(config.key, config)
        }
        // Fetching starts only after all nine groups have been registered.
        RemoteConfigManager2.fetchConfigs()


        // Observation runs on the main dispatcher; onCreate does not wait for it.
        AppScopes.launch(Dispatchers.Main, block = { ConfigObserverLambda().observe() })

        // Launched last on the IO dispatcher, after every synchronous step above has finished.
        AppScopes.launch(Dispatchers.IO, block = StartupTask(this))


    }
}
