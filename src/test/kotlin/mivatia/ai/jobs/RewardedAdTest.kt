/*
 * Requests reward ad unit "27366" twice through the shared AdCacheManager, recording each callback
 * as a tag in order. The first request runs with MaxRewardedAd's test hook set to fail loads, and
 * the second runs after the hook is cleared. The hook must be reset between the two requests, or
 * the second request would fail too. Each request has its own Heard, so the two event lists never
 * mix.
 */
package mivatia.ai.jobs

import ad.AmberAdLoader
import app.conversation.db.LogUtils
import app.garlator.AdCacheManager
import com.applovin.mediation.ads.MaxRewardedAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat's reward ad unit through the app's reward cache, on the SDK that MivaTiaApplication.onCreate set up. */
@RunWith(RobolectricTestRunner::class)
class RewardedAdTest {
    /**
     * Heard turns every callback into one tag; the exact-list assertions below also prove that the
     * "unavailable" fallback passed to getCachedAd never ran.
     */
    private class Heard : LogUtils() {
        val events = mutableListOf<String>()
        var ad: AmberAdLoader? = null
        override fun onAdLoaded(ad: AmberAdLoader?) { events += "loaded"; this.ad = ad }
        override fun onError(error: String?) { events += "error" }
        override fun onVideoStarted(ad: AmberAdLoader?) { events += "started" }
        override fun onRewarded(ad: AmberAdLoader?) { events += "rewarded" }
        override fun onAdClose(ad: AmberAdLoader?) { events += "closed" }
    }

    @Test
    fun failedLoadIsReportedAndTheNextRequestLoadsShowsAndRewards() {
        val main = AppStart.mainScreen()
        val cache = AdCacheManager.instance

        // no fill on the unit's AppLovin step: the error reaches the app, and nothing stays cached
        MaxRewardedAd.testFailLoads("27366", true)
        val failed = Heard()
        cache.getCachedAd("27366", failed) { failed.events += "unavailable" }
        // runUntil returns whether the condition came true, so wrapping it in assertTrue turns a
        // timeout into a failure.
        assertTrue(AppStart.runUntil { failed.events.isNotEmpty() })
        assertEquals(listOf("error"), failed.events)

        MaxRewardedAd.testFailLoads("27366", false)
        val heard = Heard()
        cache.getCachedAd("27366", heard) { heard.events += "unavailable" }
        assertTrue(AppStart.runUntil { heard.ad != null })
        heard.ad!!.show(main)
        // The result of this wait is not asserted; if it times out, the exact event list on the
        // next line fails instead.
        AppStart.runUntil { "closed" in heard.events }
        assertEquals(listOf("loaded", "started", "rewarded", "closed"), heard.events)
    }
}
