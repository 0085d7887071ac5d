package mivatia.ai.jobs

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.UserPrefs
import mivatia.ai.R
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.splash.LoginFragment
import mivatia.ai.ui.splash.SplashActivity
import mivatia.server.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 1: the first start shows the Start page (privacy and terms links), logs in anonymously, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = LocalServer.start(0)
        System.setProperty("mivatia.api.base", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("mivatia.api.base")
    }

    @Test
    fun firstStartLogsInFromTheStartPageAndOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS) // the cold-start splash ends
        val fragments = main.supportFragmentManager
        val login = fragments.fragments.filterIsInstance<LoginFragment>().single()
        val rights = login.requireView().findViewById<TextView>(R.id.subtitle_text)!!.text as Spanned
        assertEquals(2, rights.getSpans(0, rights.length, ClickableSpan::class.java).size)
        assertFalse(UserPrefs.hasLogged())

        login.requireView().findViewById<TextView>(R.id.title_text)!!.performClick()
        for (i in 0 until 100) {
            if (fragments.fragments.none { it is LoginFragment }) break
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(fragments.fragments.none { it is LoginFragment })
        assertTrue(UserPrefs.hasLogged())
        val home = fragments.fragments.filterIsInstance<MainFragment>().single()
        assertEquals(0, home.requireView().findViewById<ViewPager2>(R.id.viewpager)!!.currentItem)
    }
}
