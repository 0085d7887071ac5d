package mivatia.ai.jobs

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.firstuse.Preferences2
import mivatia.ai.R
import mivatia.ai.ui.dialog.rating.RatingDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** After a first chat, moving on to the next role asks once for a rating; five stars and Rate close it. */
// the stars' intro animation (after which they take taps) runs under native graphics only
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RatingJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun leavingTheFirstChatAsksForARating() {
        val main = AppStart.loggedIn()
        AppStart.chatOnHome(main, "Hello there")
        val home = AppStart.homeTab(main)
        home.requireView().findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(1, false)
        assertTrue(AppStart.runUntil { ShadowDialog.getLatestDialog() is RatingDialog })
        // asked once: the prompt is marked as used
        assertFalse(Preferences2.isFirstUse())
        // the stars take taps once their intro has played; five stars arm Rate, which closes the prompt
        val rating = ShadowDialog.getLatestDialog() as RatingDialog
        val fifth = rating.findViewById<View>(R.id.ivFifthStar)!!
        assertTrue(AppStart.runUntil { fifth.hasOnClickListeners() })
        fifth.performClick()
        val rate = rating.findViewById<View>(R.id.btnSubmit)!!
        assertTrue(rate.isEnabled)
        rate.performClick()
        assertFalse(rating.isShowing)
    }
}
