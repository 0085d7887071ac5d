/*
 * Drives a logged-in main screen from the home tab's menu icon to the report page, against the
 * local server that the rule starts. Robolectric only records the intents that a click starts, so
 * the test pops each one and builds the next activity itself. After each click, the main looper is
 * idled for a second so that posted work runs before the next check. The order of steps matters:
 * the panel must be laid out before its item is clicked, and a reason must be picked before Submit
 * is pressed.
 */
package mivatia.ai.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mivatia.ai.R
import mivatia.ai.ui.role.report.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The chat menu's Report opens the report page for the role; a chosen reason enables Submit, which thanks and closes. */
@RunWith(RobolectricTestRunner::class)
class ReportJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun reportFromTheChatMenuTakesAReasonAndCloses() {
        val main = AppStart.loggedIn()
        val home = AppStart.homeTab(main).requireView()
        home.findViewById<View>(R.id.menuIcon)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val manage = main.findViewById<RecyclerView>(R.id.manage_views)!!
        // Report, the sixth item, starts the panel's second row
        manage.scrollToPosition(5)
        // scrollToPosition only asks for a layout, so the test polls until position 5 has a bound
        // holder; the `!!` on the next line fails the test if it never gets one.
        AppStart.runUntil(10) { manage.findViewHolderForAdapterPosition(5) != null }
        manage.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        // A null here means the click started no activity, and `!!` fails the test.
        val intent = shadowOf(main).nextStartedActivity!!
        assertEquals(ReportActivity::class.java.name, intent.component!!.className)
        // setup() runs the page through create, start and resume, so its views exist when the test
        // queries them.
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val submit = report.findViewById<View>(R.id.tv_confirm)!!
        assertFalse(submit.isEnabled)
        val reasons = report.findViewById<RecyclerView>(R.id.rv_choices)!!
        // Position 1 is the second reason; the list must already be laid out by the idle above for
        // this holder to exist.
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(submit.isEnabled)
        submit.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(report.getString(R.string.thanks_for_your_feedback), ShadowToast.getTextOfLatestToast())
        assertTrue(report.isFinishing)
    }
}
