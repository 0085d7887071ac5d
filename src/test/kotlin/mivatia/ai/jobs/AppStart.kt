package mivatia.ai.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import chat.storage.ConvDao
import kotlinx.coroutines.runBlocking
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.ui.home.MateChatFragment
import mivatia.ai.ui.home.MateHomeFragment
import mivatia.ai.ui.main.MainFragment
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

    /** The home tab once its first role page is shown. */
    fun homeTab(main: MainActivity): MateHomeFragment {
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        var home: MateHomeFragment? = null
        runUntil {
            home = shell.childFragmentManager.fragments.filterIsInstance<MateHomeFragment>().firstOrNull()
                ?.takeIf { it.childFragmentManager.fragments.isNotEmpty() }
            home != null
        }
        return home!!
    }

    /** Types [text] on the home tab, taps send and waits for the saved reply; returns the chat's session. */
    fun chatOnHome(main: MainActivity, text: String): ConvSessionEntity {
        val home = homeTab(main)
        val list = home.childFragmentManager.fragments.filterIsInstance<MateChatFragment>().first()
            .requireView().findViewById<View>(R.id.main_rv)!!
        home.requireView().findViewById<EditText>(R.id.inputField)!!.setText(text)
        home.requireView().findViewById<View>(R.id.sendButton)!!.performClick()
        runUntil {
            val session = list.getTag(R.id.tag_conv_session_entity) as ConvSessionEntity?
            session != null && runBlocking { ConvDao.getInstance().getAllBySession(session.id) }
                .any { it.role == 2 && it.state == 0 && it.content.isNotEmpty() }
        }
        return list.getTag(R.id.tag_conv_session_entity) as ConvSessionEntity
    }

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
