/*
 * Makes the local server's accounts pro, logs in and waits for VipManager to report VIP. It then
 * opens the Me tab's rights entry and builds the rights page from the intent that entry started.
 * The test checks that the page does not finish itself and that it shows the renewal date taken
 * from vipData.
 */
package mivatia.ai.jobs

import android.view.View
import android.widget.TextView
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.me.MeFragment
import mivatia.ai.ui.vip.VipRightsExActivity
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** A subscriber (the server's account is pro) opens the rights page from the Me tab's VIP card, and it stays, showing the renewal date. */
@RunWith(RobolectricTestRunner::class)
class VipRightsJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun theMeTabsVipCardOpensTheRightsPageForASubscriber() {
        // Set before login, so the account the login gets back is already pro.
        System.setProperty("mivatia.server.newUsersPro", "true")
        try {
            val main = AppStart.loggedIn()
            assertTrue(AppStart.runUntil { VipManager.isVip() })
            val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            shell.goAccount(false)
            var me: MeFragment? = null
            // Polls until the Me fragment is attached and its view holds the rights entry.
            assertTrue(AppStart.runUntil { me = shell.childFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull(); me?.view?.findViewById<View>(R.id.tv_go_rights) != null })
            me!!.requireView().findViewById<View>(R.id.tv_go_rights)!!.performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(VipRightsExActivity::class.java.name, intent?.component?.className)
            val rights = Robolectric.buildActivity(VipRightsExActivity::class.java, intent).setup().get()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Checked after a second of idling, which gives the page time to close itself if it
            // were going to.
            assertFalse(rights.isFinishing)
            // it shows when the subscription renews
            val renews = rights.getString(R.string.renews, SimpleDateFormat("d/M/yyyy", Locale.US).format(Date(VipManager.vipData.value!!.expires)))
            // The expected text formats expires (milliseconds) as d/M/yyyy in Locale.US with the
            // default time zone. So day 5 of month 3 reads "5/3/" and then the year, inside
            // R.string.renews.
            assertEquals(renews, rights.findViewById<TextView>(R.id.tv_renews)!!.text.toString())
        } finally {
            // Cleared in finally, so later tests in the same JVM get the server's default accounts
            // even when an assertion fails.
            System.clearProperty("mivatia.server.newUsersPro")
        }
    }
}
