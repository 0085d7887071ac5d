/*
 * Watches the load results of the AdMob units in a level chain and, once the outcome is known,
 * moves the cached level for levelKey. notifySelectedAdMobChains must come first, since it fills
 * the unit lists and the lateinit lowest unit. Load events from platform 50002 then update the
 * preferred filled unit or drop failed units. After notifyLoadStart, each event re-runs
 * applyPendingResult, and reportResult acts at most once.
 */
package ads.levelchain

import app.ads.error.AdError2
import android.text.TextUtils
import com.renrafen.lib.config.GlobalConfig
import com.facebook.share.internal.d
import com.google.firebase.sessions.q0_2
import com.lanbelor.ads.data.AdData
import event.AdEvent

// 根据 AdMob 链路的填充结果调整并缓存广告层级
class LevelChainController(
    val amberPlacementId: String, // 日志标识
    conf: LevelChainConfig, // 层级配置
) :
    AdLoadListener {
    private var preferredPlacementId: String? = null // 已加载成功的最靠前的 AdMob 广告位 ID
    private val levelKey = conf.levelKey
    private val initialLevel = conf.levelIndex
    private val adChains = conf.originAdMobChains
    private val chainSize = adChains.size

    private val originAdMobPlacements = arrayListOf<String>()
    /**
     * Selected units still pending or filled; failures are removed, while originAdMobPlacements
     * keeps the full order for log indexes.
     */
    private val selectedAdMobPlacements = arrayListOf<String>()

    /**
     * Set by the first reportResult call so the level is adjusted at most once per controller.
     */
    @Volatile
    private var resultHandled = false
    private lateinit var mLowestSelectedAdMobUnit: String
    /**
     * Until notifyLoadStart sets this, results are collected but not acted on.
     */
    @Volatile
    private var loadStarted = false

    /**
     * Example: selected [A, B, C]; B fills, so preferred is B but the first is still A and nothing
     * is reported; A then fails, leaving [B, C], and B is reported as filled.
     */
    fun applyPendingResult() {
        if (!loadStarted) {
            return
        }
        if (selectedAdMobPlacements.isEmpty()) {
            // 所有已选 AdMob 广告位都加载失败
            reportResult(mLowestSelectedAdMobUnit, false)
        } else if (TextUtils.equals(
                selectedAdMobPlacements[0], preferredPlacementId
            )
        ) {
            // 最靠前的已选 AdMob 广告位已填充
            reportResult(selectedAdMobPlacements[0], true)
        }
    }

    // 根据填充结果计算并保存新的层级
    private fun reportResult(adUnit: String, success: Boolean) {
        if (resultHandled) return
        resultHandled = true
        // levelIndex is the unit's position in the full AdMob chain, or -1 if absent.
        val adChainPlacements = adChains.map { it.placementId }
        val levelIndex = adChainPlacements.indexOf(adUnit)
        // The level moves only when the value stored under cs_last_fill_unit_id_ for this key
        // already matches this outcome, that is, the same unit filled or the fail marker was
        // stored.
        val lastFillAdUnit = GlobalConfig.getInstance().globalContext.getSharedPreferences(
            "lib_ad_cloud_smith_v2", 0
        ).getString("cs_last_fill_unit_id_" + levelKey, "")

        if (success) {
            val originAdMobIndex = originAdMobPlacements.indexOf(adUnit)
            q0_2.h(
                amberPlacementId,
                "Fill Hit LevelIndex:$levelIndex,AdMobIndex:$originAdMobIndex,placementId:$adUnit"
            )
            if (TextUtils.equals(adUnit, lastFillAdUnit)) {
                // After a repeat fill the target is the index just before the filled unit, 0 for
                // the first unit and chainSize - 3 for the last; e.g. with chainSize 5, index 2
                // gives 1 and index 4 gives 2.
                val targetLevel = when (levelIndex) {
                    0 -> 0
                    chainSize - 1 -> chainSize - 3
                    else -> levelIndex - 1
                }
                // Preferences are written only when the level actually changes.
                if (targetLevel != initialLevel) {
                    GlobalConfig.getInstance().globalContext.getSharedPreferences(
                        "lib_ad_cloud_smith_v2", 0
                    ).edit().putInt("cs_level_" + levelKey, targetLevel).apply()
                }
                q0_2.h(amberPlacementId, "AdLevel:$initialLevel->$targetLevel")
                d.R0(levelKey, "")
            } else {
                d.R0(levelKey, adUnit)
            }
        } else {
            val originAdMobIndex = originAdMobPlacements.indexOf(adUnit)
            q0_2.h(
                amberPlacementId,
                "Failure Hit LevelIndex:$levelIndex,AdMobIndex:$originAdMobIndex,placementId:$adUnit"
            )
            if (TextUtils.equals("_lib_ad_fail_unit_id", lastFillAdUnit)) {
                val maxLevel = chainSize - 1
                // After a repeat failure the index one past the failed unit, capped at the last,
                // goes through the same mapping; e.g. with chainSize 5, index 2 gives 3 then 2,
                // and index 4 stays 4 then gives 2.
                val idx = (levelIndex + 1).coerceAtMost(maxLevel)
                val targetLevel = when (idx) {
                    0 -> 0
                    maxLevel -> chainSize - 3
                    else -> idx - 1
                }
                if (targetLevel != initialLevel) {
                    GlobalConfig.getInstance().globalContext.getSharedPreferences(
                        "lib_ad_cloud_smith_v2", 0
                    ).edit().putInt("cs_level_" + levelKey, targetLevel).apply()
                }
                q0_2.h(amberPlacementId, "AdLevel:$initialLevel->$targetLevel")
                d.R0(levelKey, "")
            } else {
                d.R0(levelKey, "_lib_ad_fail_unit_id")
            }
        }
    }

    override fun notifyLoadStart() {
        loadStarted = true
        applyPendingResult()
    }

    override fun notifySelectedAdMobChains(selectedAdMobChains: List<AdData>) {
        // New units go in front of any existing ones; the list must be non-empty, because last()
        // throws on an empty list.
        selectedAdMobPlacements.addAll(0, selectedAdMobChains.map { it.placementId })
        originAdMobPlacements.addAll(0, selectedAdMobChains.map { it.placementId })
        mLowestSelectedAdMobUnit = selectedAdMobPlacements.last()
    }


    override fun notifyAdRequest(ad: AdEvent) {
        val index = selectedAdMobPlacements.indexOf(ad.placementId())
        q0_2.h(amberPlacementId, "notifyAdRequest platform:" + ad.platformName() + ",AdMobIndex:" + index + ",pid:" + ad.placementId())
    }

    override fun notifyAdLoadSuccess(ad: AdEvent) {
        val index = originAdMobPlacements.indexOf(ad.placementId())
        q0_2.h(
            amberPlacementId,
            "notifyAdLoadSuccess platform:" + ad.platformName() + ",AdMobIndex:" + index + ",pid:" + ad.placementId(),
        )
        // Only AdMob results (platform 50002) affect the level; other platforms are just logged.
        if (ad.platformId() != 50002) return

        val cur = preferredPlacementId
        preferredPlacementId = if (cur != null) {
            val curIndex = selectedAdMobPlacements.indexOf(ad.placementId())
            val preIndex = selectedAdMobPlacements.indexOf(cur)
            // Keeps the filled unit that sits earliest in the selected order. A unit not in the
            // list has index -1 and never wins over a unit that is in it.
            if (curIndex != -1 && (preIndex == -1 || curIndex < preIndex)) {
                ad.placementId()
            } else {
                cur
            }
        } else {
            ad.placementId()
        }

        applyPendingResult()
    }

    override fun notifyAdLoadFailure(ad: AdEvent, adError: AdError2) {
        val index = originAdMobPlacements.indexOf(ad.placementId())
        q0_2.h(
            amberPlacementId,
            "notifyAdLoadFailure platform:" + ad.platformName() + ",AdMobIndex:" + index + ",pid:" + ad.placementId()
        )
        if (ad.platformId() != 50002) return
        // When this removal empties the list, applyPendingResult reports the lowest selected unit
        // as a failure.
        selectedAdMobPlacements.remove(ad.placementId())
        applyPendingResult()
    }
}
