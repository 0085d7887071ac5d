/*
 * Builds the final ad request chain for one placement and turns each entry into a chained
 * controller, then wires those controllers to a session when loading starts. The constructor takes
 * the platform 50002 entries (admobAds) and narrows them to a selected level. It starts the level
 * strategy and replaces the controller data's ad list with the chain from getChainAds. It then
 * creates one ChainedAdController per entry, and all of them share the adRequests list. startAll
 * must run before stopAll, release or any mode-0 router event, because mStrategy is lateinit and
 * is only assigned there.
 */
package ads.chain

import ad.delegate.AdEventChain
import ad.delegate.AdEventDispatcher
import ad.listener.AdEventTarget
import app.flow.callback.AdInteractionListener
import ads.applovin.AppLovinAdAdapter
import app.ads.callback.BiddingAd
import controller.AdController
import controller.ChainedAdController
import ads.levelchain.AdLoadListener
import ads.levelchain.LevelChainConfig
import ads.levelchain.LevelChainController
import ads.manager.AdRequestManager
import ads.request.AdRequestEvent
import app.ads.waterfall.WaterfallController as AdSession
import app.glide.ManageViewsHolder
import com.renrafen.lib.config.GlobalConfig
import com.renrafen.lib.tools.MD5Util
import com.google.firebase.sessions.q0_2
import com.lanbelor.ads.ad.listener.delegate.core.Action
import com.lanbelor.ads.bidding.BiddingSupport
import com.lanbelor.ads.data.AdData
import com.lanbelor.ads.data.ControllerData
import com.lanbelor.ads.test.TestManager
import com.lanbelor.ads.utils.AdLog
import loader.AdLoadController
import loader.ListenerProxy

import kotlin.LazyThreadSafetyMode

open class AdChainController(
    val adManager: AdRequestManager,
    val loadListener: listeners.AdEventTarget,
    val interactionListener: AdInteractionListener,
    val controllerData: ControllerData
) : AdLoadController {

    val chainStrategy: AdLoadListener
    lateinit var mStrategy: AdSession
    /**
     * Only successfully created ChainedAdController instances go in here, in chain order, and this
     * same list object is also each controller's chain.
     */
    val adRequests: ArrayList<ChainedAdController> = ArrayList()
    val adList: MutableList<AdData> = controllerData.adList
    val chainConfig: LevelChainConfig

    init {
        // The MD5 of the placement id list keys the cached level, so any change in the ids or
        // their order gives a new key.
        val admobAds = this.adList.filter { it.platform == 50002 }
        val levelKey: String =
            MD5Util.MD5(admobAds.map { it.placementId }.toString())
        // Up to three admobAds are all kept, with level -1. With more, the cached level selects
        // indices from plan.levels, and -1 (nothing cached) falls back to plan.defaultLevel. For
        // example, with five admobAds and a defaultLevel of [0, 2], the first and third are kept.
        chainConfig = if (admobAds.size <= 3) {
            LevelChainConfig(
                this.adList,
                admobAds,
                admobAds,
                this.adList,
                levelKey,
                -1
            )
        } else {
            val cacheLevel: Int = GlobalConfig.getInstance().globalContext.getSharedPreferences(
                "lib_ad_cloud_smith_v2",
                0
            ).getInt("cs_level_$levelKey", -1)
            val plan = q0_2.e(
                admobAds.size
            )

            val firstConfig = plan.defaultLevel as List<Int>
            val secondConfig = plan.levels as List<List<Int>>

            val selectedAds = ArrayList<AdData>()

            if (cacheLevel == -1) {
                admobAds.forEachIndexed { index, data ->
                    if (firstConfig.contains(index)) {
                        selectedAds.add(data)
                    }
                }
            } else {
                admobAds.forEachIndexed { index, data ->
                    if (secondConfig[cacheLevel].contains(index)) {
                        selectedAds.add(data)
                    }
                }
            }

            // Unselected AdMob ads are dropped from the full chain
            LevelChainConfig(
                this.adList, admobAds, selectedAds, this.adList - (admobAds - selectedAds), levelKey,
                cacheLevel
            )
        }

        // An empty selection gets ManageViewsHolder.EMPTY in place of a LevelChainController, so
        // the load and start calls below always have a target.
        this.chainStrategy = if (this.chainConfig.selectedAdMobChains.isEmpty()) {
            ManageViewsHolder.EMPTY
        } else {
            LevelChainController(adManager.placementId, this.chainConfig)
        }
        // Being lazy, getChainAds, which subclasses may override, runs once on the first value
        // read and the same list is reused after that.
        val chainAds = lazy(LazyThreadSafetyMode.NONE) { getChainAds(chainConfig) }
        q0_2.h(adManager.placementId, "\n$chainConfig")
        this.chainStrategy.load(this.chainConfig.selectedAdMobChains)
        this.chainStrategy.start()
        controllerData.setAdList(chainAds.value)
        AdLog.logInfo(
            "CS_Short==> 最终请求链: \n${chainAds.value.joinToString(",\n")}"
        )
        // Counts only bidding-enabled 50002 entries, so they get request indices 0, 1, 2 in chain
        // order whatever sits between them.
        var biddingIndex = 0
        chainAds.value.forEach {
            var result: AdController?

            try {
                // The position passed is the current count of created chained controllers, so an
                // entry that fails or is not chained does not use up a position.
                result = adManager.createAdLoader(
                    adManager, adRequests.size, controllerData, it
                )
            } catch (e: Exception) {
                // A creation exception just skips the entry; it stays in the controller data's ad
                // list but gets no controller.
                result = null
            }
            result?.let { adController ->
                if (adController is ChainedAdController) {
                    adRequests.add(adController)
                    adController.chain = adRequests
                    if (it.platform == 50002 && BiddingSupport.getInstance()
                            .isBiddingLoadMethod(controllerData.loadMethod)
                    ) {
                        adController.biddingRequest =
                            AdRequestEvent.create(adManager.adRequest, biddingIndex)
                        biddingIndex++
                    }
                    if (it.platform == 50027) {
                        if (adController is BiddingAd) {
                            AdLog.logConfig("ApplovinDynamicBid---> start", null)
                            val chains: List<AdData> = chainConfig.selectedAdMobChains
                            // With three or more selected entries the second one's eCPM is used,
                            // otherwise the first's. For example, [5.0, 3.0, 1.0] gives 3.0 and
                            // [5.0, 3.0] gives 5.0. An empty selection gives null.
                            val secondEcpm =
                                if (chains.size >= 3) chains[1].ecpm else chains.firstOrNull()?.ecpm

                            AdLog.logConfig(
                                String.format(
                                    "ApplovinDynamicBid---> eCPM 获取结果：%s; AdMob 层级：%s",
                                    secondEcpm,
                                    chains
                                ), null
                            )

                            // A null, zero or negative value (or NaN, which fails the comparison)
                            // leaves bidFactor unchanged and is only logged.
                            if (secondEcpm == null || !(secondEcpm > 0.0)) {
                                AdLog.logConfig(
                                    String.format("ApplovinDynamicBid---> eCPM 无效: %s", secondEcpm),
                                    null
                                )
                            } else {
                                (adController as AppLovinAdAdapter).bidFactor = secondEcpm
                                AdLog.logConfig(
                                    String.format(
                                        "ApplovinDynamicBid---> eCPM 设置成功: %s",
                                        secondEcpm
                                    ), null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each controller gets its own dispatcher built on a fresh mode-0 router, so its load events
     * reach chainStrategy first and then the session's listener.
     */
    final override fun startAll() {
        val chainAds = this.adRequests
        this.mStrategy =
            AdSession(adManager, loadListener, interactionListener, controllerData, adRequests)
        chainAds.forEach {
            it.dispatcher = AdEventDispatcher(
                TestManager.createInLoadListenerProxy(
                    AdEventChain(
                        ListenerProxy(
                            getListener()
                        )
                    )
                ),
                Action.IN
            )
            it.callback = mStrategy.callback
        }
    }

    final override fun stopAll() {
        this.mStrategy.stopAll()
    }

    final override fun getListener(): AdListenerRouter {
        return AdListenerRouter(this, 0)
    }

    final override fun release() {
        this.mStrategy.release()
    }

    /**
     * Returns the request chain unchanged, with unselected admobAds already removed.
     */
    open fun getChainAds(conf: LevelChainConfig): List<AdData> = conf.requestChains
}
