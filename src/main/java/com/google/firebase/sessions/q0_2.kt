package com.google.firebase.sessions

import android.content.Context
import android.content.SharedPreferences
import com.lanbelor.ads.utils.AdLog

/**
 * App helper for the ad "cloud smith" level chains and the ad statistics store.
 */
object q0_2 {

    /**
     * The AdMob levels for a chain of [size] units (ordered best first). Level i requests the
     * three neighbouring units i, i + 1 and i + 2, so there are size - 2 levels (one level with
     * every unit when size is 3 or less). The default level, used before any fill was seen,
     * spreads over the chain: first, middle and last unit.
     */
    @JvmStatic
    fun e(size: Int): LevelPlan {
        if (size <= 0) return LevelPlan(emptyList(), emptyList())
        if (size <= 3) {
            val all = (0 until size).toList()
            return LevelPlan(all, listOf(all))
        }
        val levels = (0..size - 3).map { listOf(it, it + 1, it + 2) }
        val defaultLevel = listOf(0, size / 2, size - 1)
        return LevelPlan(defaultLevel, levels)
    }

    /** Logs a level-chain message of the ad placement [placementId]. */
    @JvmStatic
    fun h(placementId: String?, message: String) {
        AdLog.logConfig("CS_Short==> [$placementId] $message", null)
    }

    /** The shared preferences that hold the ad impression and click counters. */
    @JvmStatic
    fun g(context: Context): SharedPreferences =
        context.getSharedPreferences("lib_ad_statistics", Context.MODE_PRIVATE)

    /**
     * Level table of a chain: [defaultLevel] and [levels] hold indexes into the chain; also
     * readable as a pair (first = default level, second = all levels).
     */
    class LevelPlan(val defaultLevel: List<Int>, val levels: List<List<Int>>) {
        val first: List<Int> get() = defaultLevel
        val second: List<List<Int>> get() = levels
    }
}
