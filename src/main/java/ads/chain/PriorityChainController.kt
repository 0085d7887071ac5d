package ads.chain

import ad.listener.AdEventTarget
import app.flow.callback.AdInteractionListener
import ads.levelchain.LevelChainConfig
import ads.manager.AdRequestManager
import app.bootstrap.SortComparator
import com.lanbelor.ads.data.AdData
import com.lanbelor.ads.data.ControllerData
import com.lanbelor.ads.utils.AdLog

class PriorityChainController(
    adManager: AdRequestManager,
    loadListener: listeners.AdEventTarget,
    interactionListener: AdInteractionListener,
    controllerData: ControllerData
) : AdChainController(adManager, loadListener, interactionListener, controllerData) {
    /**
     * Keeps every non-AdManager entry of the request chain, but only those AdManager (50044) ads
     * matched by a lower-ranked AdMob ad.
     */
    override fun getChainAds(conf: LevelChainConfig): List<AdData> {
        val secondChainAds = conf.requestChains

        // 所有 admob & admanager 广告
        val firstAndThirdChains = secondChainAds.filter { it.platform in listOf(50002, 50044) }

        val fourthAdMobAndThirdChains = mutableListOf<AdData>()

        // Ads with an eCPM of zero or below are never selected.
        val ecpmChains = firstAndThirdChains.filter { it.ecpm > 0 }

        AdLog.debug("CSv21==> 排序后的 AdMob & AdManager \n${ecpmChains.sortedWith(SortComparator(9))
            .withIndex().joinToString("\n") { "#${it.index}: ${it.value}" }}")

        val adManagers = ecpmChains.filter { it.platform in listOf(50002, 50044) }
            .sortedWith(SortComparator(9))

        // Walking the sorted list backwards, each AdMob ad admits one later AdManager ad
        var i = 0
        // The sorted order comes from SortComparator(9). For example, if it gives [AM1, AdMob1,
        // AM2, AdMob2], then reading backwards AdMob2 admits AM2 and AdMob1 admits AM1; a trailing
        // AdManager ad with no AdMob ad after it is dropped.
        adManagers.reversed().forEach { adData ->
            if (adData.platform == 50002) {
                i++
            } else if (i > 0) {
                fourthAdMobAndThirdChains.add(adData)
                i--
            }
        }

        AdLog.log("CSv21==> 已选择 AdManager: \n${fourthAdMobAndThirdChains.joinToString("\n")}", null)

        // Unselected AdManager ads are dropped from the chain
        return conf.requestChains - (firstAndThirdChains.filter { it.platform == 50044 } -
                fourthAdMobAndThirdChains.reversed()).reversed()
    }
}
