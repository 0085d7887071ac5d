package mivatia.ai.jobs

import androidx.viewpager2.widget.ViewPager2
import mivatia.ai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Leaving chats shows the chat interstitial (unit 27366) from the fifth leave after the rating; it loads, shows and closes. */
@RunWith(RobolectricTestRunner::class)
class ChatLeaveAdTest {
    @get:Rule
    val server = LocalServerRule()

    private fun chatAdEvents() = ShadowLog.getLogsForTag("BaseInterstitialAd").map { it.msg }.filter { it.endsWith("unit: 27366") }

    @Test
    fun theFifthLeaveAfterTheRatingShowsTheChatInterstitial() {
        val main = AppStart.loggedIn()
        AppStart.chatOnHome(main, "Hello there")
        val pager = AppStart.homeTab(main).requireView().findViewById<ViewPager2>(R.id.viewpager)!!
        // the first leave asks for the rating, the next four only count
        for (i in 1..5) {
            pager.setCurrentItem(i % 2, false)
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            ShadowDialog.getLatestDialog()?.dismiss()
        }
        // only what follows the sixth leave counts (another screen may show an ad of that unit before)
        val before = chatAdEvents().size
        pager.setCurrentItem(0, false)
        val sixth = { chatAdEvents().drop(before) }
        assertTrue(AppStart.runUntil { sixth().any { it.startsWith("onAdClose") } })
        assertTrue(sixth().toString(), sixth().any { it.startsWith("canShow") && it.contains("isValid: true") })
        assertEquals(1, sixth().count { it.startsWith("onAdClose") })
    }
}
