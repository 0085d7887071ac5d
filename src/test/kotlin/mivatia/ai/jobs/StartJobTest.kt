/*
 * Opens the main screen before any login, checks the login page and the stored login flag, and
 * taps Start. It then checks that the login page is gone and that the home pager shows its first
 * page. hasLogged is read before and after the tap, so the tap alone must set it.
 */
package mivatia.ai.jobs

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.UserPrefs
import mivatia.ai.R
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.splash.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first start shows the Start page (privacy and terms links), logs in anonymously, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun firstStartLogsInFromTheStartPageAndOpensTheMainScreen() {
        val main = AppStart.mainScreen()
        val rights = AppStart.loginPage(main).requireView().findViewById<TextView>(R.id.subtitle_text)!!.text as Spanned
        // Exactly two clickable spans are expected in the subtitle, one per link.
        assertEquals(2, rights.getSpans(0, rights.length, ClickableSpan::class.java).size)
        assertFalse(UserPrefs.hasLogged())

        AppStart.tapStart(main)
        // The fragment list is read after tapStart, so it reflects the screen that replaced the
        // login page.
        val fragments = main.supportFragmentManager.fragments
        assertTrue(fragments.none { it is LoginFragment })
        assertTrue(UserPrefs.hasLogged())
        val home = fragments.filterIsInstance<MainFragment>().single()
        // The pager opens on index 0, the first page.
        assertEquals(0, home.requireView().findViewById<ViewPager2>(R.id.viewpager)!!.currentItem)
    }
}
