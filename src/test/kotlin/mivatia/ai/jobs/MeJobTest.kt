/*
 * Signs in, switches the main shell to the Me tab and taps its settings icon, then checks that the
 * started intent targets SettingsActivity. It then builds that activity from the same intent, taps
 * an entry and waits for an NSFWFragment with a view.
 */
package mivatia.ai.jobs

import android.view.View
import mivatia.ai.R
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.me.MeFragment
import mivatia.ai.ui.me.SettingsActivity
import mivatia.ai.ui.me.settings.NSFWFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me tab's settings icon opens the settings, whose NSFW entry opens the NSFW page. */
@RunWith(RobolectricTestRunner::class)
class MeJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun theMeTabsSettingsIconOpensTheSettingsAndTheirNsfwPage() {
        val main = AppStart.loggedIn()
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        shell.goAccount(false)
        var me: MeFragment? = null
        // Polls until a MeFragment is among the shell's child fragments and has a view. The
        // captured me is then used outside the lambda.
        assertTrue(AppStart.runUntil { me = shell.childFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull(); me?.view != null })
        me!!.requireView().findViewById<View>(R.id.iv_setting)!!.performClick()
        // Robolectric records started activities rather than launching them, so the settings
        // screen is built by hand from this intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent?.component?.className)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        settings.findViewById<View>(2131362572)!!.performClick() // the NSFW entry
        assertTrue(AppStart.runUntil { settings.supportFragmentManager.fragments.any { it is NSFWFragment && it.view != null } })
    }
}
