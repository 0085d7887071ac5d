package mivatia.ai.jobs

import android.widget.TextView
import mivatia.ai.R
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.splash.LoginFragment
import mivatia.ai.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app's first start as a user makes it: the launcher, the cold-start splash, then the Start page. */
object AppStart {
    fun mainScreen(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS) // the cold-start splash ends
        return main
    }

    fun loginPage(main: MainActivity): LoginFragment =
        main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()

    /** Taps Start and waits (up to 10 s) for the device login to close the Start page. */
    fun tapStart(main: MainActivity) {
        loginPage(main).requireView().findViewById<TextView>(R.id.title_text)!!.performClick()
        runUntil { main.supportFragmentManager.fragments.none { it is LoginFragment } }
    }

    fun loggedIn(): MainActivity = mainScreen().also { tapStart(it) }

    /** Runs the main looper (and lets the network threads work) until [done] or 10 s pass. */
    fun runUntil(done: () -> Boolean): Boolean {
        for (i in 0 until 100) {
            if (done()) return true
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return done()
    }
}
