/*
 * Holds one ad-level chain setup: the source and AdMob chains, the selected and requested chains,
 * and the cache key and current level, with value equality and a readable dump.
 */
package ads.levelchain

import com.google.firebase.sessions.q0_2
import com.lanbelor.ads.data.AdData

// 广告层级链路配置
class LevelChainConfig(
    val originChains: List<AdData>, val originAdMobChains: List<AdData>, // 要查找、填充的广告链路
    val selectedAdMobChains: List<AdData>, val requestChains: List<AdData>, // 实际请求的广告链路
    val levelKey: String, // 层级缓存 key
    val levelIndex: Int // 当前层级
) {

    /**
     * Dumps the pair from q0_2.e for the AdMob chain size: first as one comma line, second as one
     * comma line per entry. levelIndex must be -1, which picks the first, or a valid index into
     * second, else this throws.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            val levels = q0_2.e(originAdMobChains.size)
            append(
                "defaultLevelIndexes →→→↓↓↓\n" + levels.first.joinToString(
                    ",") + "\n"
            )
            append(
                "allLevelIndexes →→→↓↓↓\n" + levels.second.joinToString(
                    "\n",
                    transform = { it.joinToString(",") }
                ) + "\n"
            )
            val levelInfo =
                if (levelIndex == -1) levels.first.joinToString(",") else levels.second[levelIndex].joinToString(
                    ","
                )
            append("Current level: $levelIndex,info: $levelInfo\n")
            append("requestChains: $requestChains\n")
            append("selectedAdMobChains: $selectedAdMobChains")
        }.toString()
    }

    /**
     * Equal only when all six properties match, with lists compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val config = other as? LevelChainConfig ?: return false
        if (originChains != config.originChains) return false
        if (originAdMobChains != config.originAdMobChains) return false
        if (selectedAdMobChains != config.selectedAdMobChains) return false
        if (requestChains != config.requestChains) return false
        if (levelKey != config.levelKey) return false
        return levelIndex == config.levelIndex
    }

    /**
     * Combines the same six properties with the usual multiply-by-31 scheme, so equal configs give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = originChains.hashCode()
        result = 31 * result + originAdMobChains.hashCode()
        result = 31 * result + selectedAdMobChains.hashCode()
        result = 31 * result + requestChains.hashCode()
        result = 31 * result + levelKey.hashCode()
        result = 31 * result + levelIndex
        return result
    }
}
