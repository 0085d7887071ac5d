/*
 * Loads and caches the ad configuration and turns it into per-placement ad request chains.
 * loadAdConfig finds the config in one of three places, in order: memory, then the stored JSON in
 * preferences, then the bundled asset. toControllerMap turns that config into a map keyed by unit
 * id and copies eCPM values onto matching ad sources. requestAds is the main entry point. It may
 * start an async fetch of the limit strategy, then looks up the placement's controller data,
 * normalises its load method and drops limited platforms. It then builds one controller per
 * remaining source and hands the chain to the request's listener and loader. Last, it starts a
 * background config refresh when the config is missing or older than three hours; the two fetching
 * flags stop a second request of the same kind from starting while they are set.
 */
package app.ads3

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.renrafen.lib.config.GlobalConfig
import com.renrafen.lib.net.Method
import com.renrafen.lib.net.NetManager
import com.renrafen.lib.net.Params
import com.lanbelor.ads.config.AdManagerEcpmFiller as i_2
import com.google.gson.JsonSyntaxException
import com.google.gson.m_2
import com.google.gson.reflect.TypeToken
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.AmberAdSdkImpl
import com.lanbelor.ads.bidding.BiddingPriceRecorder
import com.lanbelor.ads.bidding.BiddingSupport
import com.lanbelor.ads.config.limit.AdLimitManager
import com.lanbelor.ads.data.AdData
import com.lanbelor.ads.data.AdRequestData
import com.lanbelor.ads.data.ConfigureData
import com.lanbelor.ads.data.ControllerData
import com.lanbelor.ads.data.ExtraData
import com.lanbelor.ads.excetion.AdException
import com.lanbelor.ads.network.AmberAdApi
import com.lanbelor.ads.test.TestManager
import com.lanbelor.ads.utils.AdLog
import com.lanbelor.ads.utils.AdLoadStatistics as AdSortListener
import ads.getAdApi
import ads.config.FallbackAdConfig
import ads.config.InterstitialConfigBuilder
import constants.AdConstants
import controller.AdController
import app.core.MultiRoleHolder
import app.network3.AdViewBinderHolder
import app.ads.waterfall.WaterfallController as AdChainLoader
import ads.manager.AdRequestManager
import ads.model.AdTypeNames
import prefs.AdPreferences as SdkPreferences
import com.google.common.primitives.Primitives
import ads.request.AdRequestEvent
import app.ads.waterfall.WaterfallController as AdSession
import util.AdUtils
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * Process-wide singleton reached through getInstance; configMap is shared by every caller, and
 * once it is non-null loadAdConfig returns it without reading storage again.
 */
class AdConfigManager {
    
    companion object {
        @JvmField
        @Volatile
        var instance: AdConfigManager? = null
        
        @JvmStatic
        fun getInstance(): AdConfigManager {
            if (instance == null) {
                synchronized(AdConfigManager::class.java) {
                    if (instance == null) {
                        instance = AdConfigManager()
                    }
                }
            }
            return instance!!
        }
    }
    
    @JvmField
    val context: Context = GlobalConfig.getInstance().globalContext
    /**
     * Source of the base request parameters; each fetch calls buildRequestParams and then adds
     * app_id, plus with_ecpm for the config fetch.
     */
    @JvmField
    val paramBuilder: AdViewBinderHolder
    /**
     * Unit id to controller data, filled by loadAdConfig; while it is null, every loadAdConfig
     * call reads storage again.
     */
    @JvmField
    var configMap: Map<String, ControllerData>? = null
    
    /**
     * Set true just before the config fetch is enqueued in requestAds; while it is true, later
     * calls do not start another one. It is checked and set inside synchronized(this).
     */
    @Volatile
    @JvmField
    var sortFetching = false
    
    /**
     * Same role as sortFetching for the limit strategy request, but checked and set without a
     * lock.
     */
    @Volatile
    @JvmField
    var limitFetching = false
    
    init {
        paramBuilder = AdViewBinderHolder(26)
    }
    
    /**
     * Synchronized so that concurrent first calls do not both read storage. A failure in the
     * stored string falls through to the asset. If both fail, it returns null and the next call
     * tries again. BiddingPriceRecorder receives the result, which may be null, each time storage
     * was read.
     */
    @Synchronized
    fun loadAdConfig(): Map<String, ControllerData>? {
        if (configMap != null) {
            AdLog.logDebug("获取广告配置：内存")
        } else {
            val prefs = context.getSharedPreferences("AmberAd_Preference", 0)
            val jsonStr = prefs.getString("ad_data_json", "")
            if (!TextUtils.isEmpty(jsonStr)) {
                AdLog.logDebug("获取广告配置：本地")
                // A JsonSyntaxException or NullPointerException from the stored string is
                // swallowed, so the bundled asset below is tried instead.
                try {
                    val adRequestData = m_2().c(AdRequestData::class.java, jsonStr)
                    configMap = toControllerMap(adRequestData)
                } catch (e: JsonSyntaxException) {
                    //捕获Json解析异常
                } catch (e: NullPointerException) {
                    //捕获空指针异常
                }
            }
            if (configMap == null) {
                AdLog.logDebug("获取广告配置：内置")
                val assetManager = context.assets
                // Any exception here, including a missing asset, is swallowed and configMap stays
                // null.
                try {
                    val inputStream = assetManager.open("amber_ad_sdk.json")
                    val inputReader = InputStreamReader(inputStream)
                    val parsed = m_2().b(inputReader, TypeToken.get(AdRequestData::class.java))
                    configMap = toControllerMap(Primitives.wrap(AdRequestData::class.java).cast(parsed))
                } catch (e: Exception) {
                }
            }
            BiddingPriceRecorder.instance.saveBestPrices(configMap)
        }
        return configMap
    }
    
    /**
     * Returns null when data, its configure or its controller list is null; otherwise there is one
     * entry per controller keyed by unitId, and a later controller with the same unitId replaces
     * an earlier one. As a side effect, configure.config is written as a string to ad_data_config
     * before the controllers are read.
     */
    fun toControllerMap(data: AdRequestData?): HashMap<String, ControllerData>? {
        var dataHashMap: HashMap<String, ControllerData>? = null
        if (data != null) {
            val configure: ConfigureData? = data.configure
            if (configure != null) {
                //存储广告配置
                SdkPreferences.edit(context).putString("ad_data_config", java.lang.String.valueOf(configure.config)).apply()
                //公共配置
                val globalConfigStr = java.lang.String.valueOf(configure.configGlobal)
                // The eCPM lookup is built only when the global config string is non-empty;
                // without it, the ad lists are stored unchanged.
                val eCpmConfig = if (!TextUtils.isEmpty(globalConfigStr)) i_2(globalConfigStr) else null
                val controller = configure.controller
                if (controller != null) {
                    dataHashMap = HashMap()
                    for (controllerData in controller) {
                        if (eCpmConfig != null) {
                            val ecpmDataMap = eCpmConfig.ecpmMap
                            if (!ecpmDataMap.isEmpty()) {
                                // 为平台50044的广告设置ECpm
                                val data1 = controllerData.adList
                                val admobList: MutableList<AdData> = ArrayList()
                                for (data2 in data1) {
                                    if (data2.platform == 50044) {
                                        admobList.add(data2)
                                    }
                                }
                                // Each 50044 source looks up its placementId in the eCPM map, and
                                // a missing key becomes -1.0. Only a positive value is written, as
                                // a string, into extraData, which is created if absent. Example:
                                // with the map {p1=2.5}, the p1 source gets ecpm "2.5"; a value of
                                // 0.0 or no entry leaves that source's extraData as it was.
                                for (admobData in admobList) {
                                    val ecpm = (ecpmDataMap[admobData.placementId] as Double?) ?: -1.0
                                    var extraData = admobData.extraData
                                    if (!(ecpm <= 0.0)) {
                                        if (extraData == null) {
                                            extraData = ExtraData()
                                        }
                                        extraData.ecpm = ecpm.toString()
                                    }
                                    if (extraData != null) {
                                        admobData.extraData = extraData
                                    }
                                }
                            }
                        }
                        dataHashMap[controllerData.unitId] = controllerData
                    }
                }
            }
        }
        return dataHashMap
    }
    
    /**
     * Returns the appId of the first source whose platform equals the argument, walking the units
     * in the map's iteration order after applying any TestManager override to each. Returns null
     * when no config loads or no source matches. When several units carry that platform with
     * different appIds, the map's order decides which one is returned.
     */
    fun getAppIdByPlatform(platform: Int): String? {
        configMap = loadAdConfig()
        if (configMap != null) {
            for ((key, data) in configMap!!) {
                val tempData = TestManager.tryOverrideControllerData(key, data)
                if (tempData != null) {
                    val adList = tempData.adList
                    if (adList != null) {
                        for (adData in adList) {
                            if (adData.platform == platform) {
                                return adData.appId
                            }
                        }
                    }
                }
            }
        }
        return null
    }
    
    /**
     * When holder is non-null, its value must be an AdRequestManager. With a null holder, only the
     * two background fetches are considered and no chain is built.
     */
    fun requestAds(amberAppId: String, amberPlacementId: String?, holder: MultiRoleHolder?) {
        AdLog.logDebug("读取广告配置" + amberAppId)
        val prefs = context.getSharedPreferences("AmberAd_Preference", 0)
        val defaultUpdateTime: Long = AdConstants.DEFAULT_UPDATE_TIME
        val update = prefs.getLong("update_ad_data_time", defaultUpdateTime)
        val now = System.currentTimeMillis()
        val currentInterval = now - update
        // True on the first run, when no time is stored and the default comes back, or when more
        // than 10800000 ms have passed since update_ad_data_time. Example: a stored time 4 hours
        // ago gives an interval of 14400000, which is above the limit, so the config is refreshed.
        val updateAdData = update == defaultUpdateTime || currentInterval > 10800000L
        // 如果上面这个条件已经为true了，下面的条件也就没有检查的必要
        // 如果上面那个条件为false，则下面这个条件必须进行检查
        var fetchLimitData = updateAdData
        // When the config is fresh, the limit strategy is still fetched if its stored JSON is
        // empty; the limit manager's lock is held while that JSON is read.
        if (!updateAdData) {
            val limitManager = AdLimitManager.getInstance(context)
            val lock = limitManager.lock
            lock.lock()
            val limitData = limitManager.context.getSharedPreferences("AmberAd_Preference", 0)
                    .getString("preference_ad_limit_strategy_data_json", "")
            lock.unlock()
            fetchLimitData = TextUtils.isEmpty(limitData)
        }
        if (fetchLimitData && !limitFetching) {
            limitFetching = true
            AdLog.logDebug("从线上获取广告禁用策略配置==>APPID:" + amberAppId)
            // 获取限制的广告策略数据
            val params = paramBuilder.buildRequestParams()
            params["app_id"] = amberAppId
            val netManager = NetManager.getInstance()
            // Uses the application context when the held context is not already an Application.
            val networkContext = if (context !is Application) context.applicationContext else context
            val url = GlobalConfig.getInstance().domainConfig.getDomainUrl(1) + "/adcontrol.php"
            netManager.fastRequestStringAsync(networkContext,
                    url,
                    Method.GET,
                    null,
                    Params.create(params),
                    LimitCallback(this))
        }
        // Looks up the placement id in the map; a missing key gives null rawData.
        val configMap = loadAdConfig()
        this.configMap = configMap
        var rawData = configMap?.get(amberPlacementId)
        if (holder != null) {
            rawData = TestManager.tryOverrideControllerData(amberPlacementId, rawData)
    
            // The edits below to loadMethod and adList are made on the clone() result, not on
            // rawData. A null result, from a missing placement or from the override, reports
            // controller_data_is_null.
            val data = rawData?.clone()
            if (data == null) {
                val requestFailTask = holder.value as AdRequestManager
                requestFailTask.reportRequestFailure("controller_data_is_null")
            } else {
                val republishTask = holder.value as AdRequestManager
                val adTypeId = republishTask.adType
                AdLog.logInfo(String.format(
                        "%s ==> AdTypeId:%d,AmberAppId:%s,AmberPlacementId:%s",
                        "广告配置获取成功",
                        republishTask.adType,
                        republishTask.placementId,
                        republishTask.adUnitId))
                AdLog.logInfo("======================================================")
                // 1) 按广告类型筛选加载方式(loadOrder)
                var loadOrder = data.loadMethod
                // Any load method not allowed for the ad type falls back to 1. Types 1, 2 and 5
                // accept 1, 5 and base, native or shared methods. Types 3 and 4 accept 1, 5 and
                // base, full-screen or shared methods. Type 8 accepts 1, 5, base or full-screen
                // only. Every other type is forced to 1. Example: type 8 with a method that is
                // only a shared one becomes 1.
                when (adTypeId) {
                    1, 2, 5 -> {
                        if (loadOrder != 1
                                && !AdUtils.isBaseLoadMethod(loadOrder)
                                && !AdUtils.isNativeLoadMethod(loadOrder)
                                && !AdUtils.isSharedLoadMethod(loadOrder)
                                && loadOrder != 5
                        ) {
                            loadOrder = 1
                        }
                    }
                    3, 4 -> {
                        if (loadOrder != 1
                                && !AdUtils.isBaseLoadMethod(loadOrder)
                                && !AdUtils.isFullScreenLoadMethod(loadOrder)
                                && !AdUtils.isSharedLoadMethod(loadOrder)
                                && loadOrder != 5
                        ) {
                            loadOrder = 1
                        }
                    }
                    8 -> {
                        if (loadOrder != 1
                                && !AdUtils.isBaseLoadMethod(loadOrder)
                                && !AdUtils.isFullScreenLoadMethod(loadOrder)
                                && loadOrder != 5
                        ) {
                            loadOrder = 1
                        }
                    }
                    else -> {
                        loadOrder = 1
                    }
                }
                data.loadMethod = loadOrder
                // 2） 然后再对对应类型广告的广告源列表内容进一步筛选
                AdLog.logInfo(String.format(
                        "AdTypeId:%d,LoadMethod:%d,AmberAppId:%s,AmberPlacementId:%s==>%s",
                        adTypeId,
                        data.loadMethod,
                        republishTask.placementId,
                        republishTask.adUnitId,
                        if (data.adList?.toString() != null) data.adList?.toString() else "NULL"))
                AdLog.logInfo("======================================================")
                val dataList = data.adList
                val adDataList: MutableList<AdData> = ArrayList()
                // In test-ad mode nothing is filtered. Otherwise a source is dropped when any
                // non-null limit record has platformId "ID_ALL" or a platformId equal to the
                // source's platform as a string. Example: a record "ID_ALL" removes every source,
                // while a record "50002" removes only the 50002 sources.
                if (dataList != null && dataList.size != 0) {
                    for (adData in dataList) {
                        val platformId = adData.platform
                        var skipped = false
                        if (!AmberAdSdk.getInstance().isTestAd) {
                            // 针对Limit广告平台限制做过滤处理
                            val manager = AdLimitManager.getInstance(republishTask.context)
                            val id = platformId.toString()
                            var limited = false
                            if (!TextUtils.isEmpty(id)) {
                                for (strategy in manager.limitRecords) {
                                    if (strategy == null
                                            || !TextUtils.equals("ID_ALL", strategy.platformId) && !TextUtils.equals(id, strategy.platformId)) {
                                        continue
                                    }
                                    limited = true
                                    break
                                }
                            }
                            if (limited) {
                                AdLog.logError(String.format(
                                        "【%s->Limit】广告移除 %d 平台",
                                        AdTypeNames.typeName(adTypeId).uppercase(Locale.getDefault()),
                                        platformId), null)
                                skipped = true
                            }
                        }
                        if (!skipped) {
                            adDataList.add(adData)
                        }
                    }
                }
                AdLog.logInfo("广告请求链的最终配置：" + adDataList)
                val adLoaderList: MutableList<AdController> = ArrayList()
                if (adDataList.size > 0) {
                    republishTask.onRequestStop()
    
                    // 同步填充广告链
                    var biddingQueue = 0
                    // The index passed to createAdLoader is the current chain size, the position
                    // the new controller would take. Sources whose creation throws AdException or
                    // returns null are skipped and take no position.
                    for (i in adDataList.indices) {
                        val adData = adDataList[i]
                        if (adData == null) {
                            continue
                        }
                        // 1) 调用对应的Ad创建方法
                        var controller: AdController? = null
                        try {
                            controller = republishTask.createAdLoader(republishTask, adLoaderList.size, data, adData)
    
                        } catch (error: AdException) {
                        }
    
                        // 2) 往队列中填充广告源对象
                        if (controller != null) {
                            controller.chain = adLoaderList
                            // 填充Admob出价情况标识
                            if (adData.platform == 50002) {
                                val interceptor = republishTask.interceptor
                                val remove = interceptor.isOverTopValue(controller)
                                if (remove) {
                                    val interceptMessage = "TopValue -> Result <- Admob is over value,it would not added in the RequestAdChain anyway"
                                    AdLog.logConfig(interceptMessage, null)
                                    continue
                                }
                                if (BiddingSupport.getInstance().isBiddingLoadMethod(data.loadMethod)) {
                                    controller.biddingRequest = AdRequestEvent.create(republishTask.adRequest, biddingQueue)
                                    biddingQueue++
                                }
                            }
                            adLoaderList.add(controller)
                        }
                    }
                } else {
                    AdLog.logDebug("inflateSpaceView 广告链为空 不Inflate占位")
                }
                // The chain is wrapped read-only before it is handed over. data.adList becomes the
                // filtered source list, which still includes sources that produced no controller.
                val ads = Collections.unmodifiableList(adLoaderList)
                // 置入对应的新链表数据
                data.adList = adDataList
                // An empty chain reports controller_data_is_empty instead of dispatching, whether
                // it came from no sources, from all being filtered, or from all failing creation.
                if (ads.size == 0) {
                    // 如果广告链中一个广告都没有，则直接报告请求失败
                    republishTask.reportRequestFailure("controller_data_is_empty")
                } else {
                    // The listener receives a FallbackAdConfig with the type, ids and both load
                    // methods, and only after that is the loader's start called.
                    val adRequest = republishTask.adRequest
                    val builder = InterstitialConfigBuilder()
    
                    builder.adType = republishTask.adType
                    builder.placementId = republishTask.placementId
                    builder.adUnitId = republishTask.adUnitId
                    builder.configId = data.configId
                    builder.loadMethod = data.loadMethod
                    builder.originLoadMethod = data.originLoadMethod
                    builder.loader = republishTask.adRequest
                    val config = FallbackAdConfig(builder)
                    val dispatcher = republishTask.listener
                    dispatcher.onAdRequestSent(adRequest, config) // 分发配置
                    (AdSession(republishTask, dispatcher, data, ads).loader as AdChainLoader).start() // 开始请求广告
                }
            }
        }
    
        // 首次或超过3小时时从线上更新广告配置
        if (updateAdData) {
            // Runs after the chain handling, under the instance lock. It is skipped when the SDK
            // reports mocked ads or a config fetch is already flagged, and the request always
            // sends with_ecpm=1.
            synchronized(this) {
                if (!AmberAdSdkImpl.getInnerInstance().isMockedAd() && !sortFetching) {
                    sortFetching = true
                    val adApi: AmberAdApi = getAdApi()
                    AdLog.logDebug("从线上获取广告配置" + amberAppId)
                    val listener = AdSortListener(context)
                    val params = paramBuilder.buildRequestParams()
                    params["app_id"] = amberAppId
                    params["with_ecpm"] = "1"
                    adApi.getAdSort(params).enqueue(AdViewBinderHolder(25, this, listener))
                }
            }
        }
    }
}
