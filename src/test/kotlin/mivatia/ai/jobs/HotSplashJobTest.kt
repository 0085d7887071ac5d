package mivatia.ai.jobs

import appcontext.AppContextProvider
import mivatia.ai.MivaTiaApplication
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.splash.HotSplashActivity
import mivatia.ai.ui.splash.SplashActivity
import mivatia.ai.ui.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On a later start: a signed-in user without VIP who opens the app again gets the hot splash's ad, and the main screen after it shows no second splash. */
@RunWith(RobolectricTestRunner::class)
class HotSplashJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun aLaterStartShowsOneSplashAd() {
        AppStart.loggedIn()
        // the app is opened again from the launcher as a new process: a cold start, not the first launch
        MivaTiaApplication.isColdStart = true
        AppContextProvider::class.java.getDeclaredField("firstLaunch").apply { isAccessible = true }.set(AppContextProvider, null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = shadowOf(splash).nextStartedActivity!!
        assertEquals(HotSplashActivity::class.java.name, intent.component!!.className)
        val hot = Robolectric.buildActivity(HotSplashActivity::class.java, intent).setup().get()
        // its ad plays and closes; the main screen opens
        assertTrue(AppStart.runUntil { hot.isFinishing })
        val next = shadowOf(hot).nextStartedActivity!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // no second splash (with its ad) over the main screen
        assertTrue(main.supportFragmentManager.fragments.none { it is SplashFragment })
    }
}
