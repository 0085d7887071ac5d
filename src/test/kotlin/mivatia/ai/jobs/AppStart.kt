package mivatia.ai.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import chat.storage.ConvDao
import com.google.android.gms.auth.api.signin.GoogleSignIn
import mivatia.ai.arch.auth.core.ThirdPartyAuthActivity
import mivatia.ai.ui.me.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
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
        return chatIn(home.requireView(), home.childFragmentManager.fragments.filterIsInstance<MateChatFragment>().first(), text)
    }

    /** Types [text] in [screen]'s input bar, taps send and waits for [page]'s saved reply; returns the chat's session. */
    fun chatIn(screen: View, page: MateChatFragment, text: String): ConvSessionEntity {
        val list = page.requireView().findViewById<View>(R.id.main_rv)!!
        screen.findViewById<EditText>(R.id.inputField)!!.setText(text)
        screen.findViewById<View>(R.id.sendButton)!!.performClick()
        val replied = runUntil {
            val session = list.getTag(R.id.tag_conv_session_entity) as ConvSessionEntity?
            session != null && runBlocking { ConvDao.getInstance().getAllBySession(session.id) }
                .any { it.role == 2 && it.state == 0 && it.content.isNotEmpty() }
        }
        val session = list.getTag(R.id.tag_conv_session_entity) as ConvSessionEntity?
        assertTrue("no reply came to \"$text\": " + session?.let { s -> runBlocking { ConvDao.getInstance().getAllBySession(s.id) }.map { "${it.role}/${it.state}: ${it.content}" } }, replied)
        return session!!
    }

    /**
     * A guest signs in from the Me tab: the avatar opens the sign-in sheet, its Google option the
     * sign-in screen, whose One Tap sheet answers with the stand-in's test account.
     */
    fun signIn(main: MainActivity) {
        GoogleSignIn.testSignIn("google-1", "id-token-1", "pat@example.com", "Pat")
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        shell.goAccount(false)
        var me: MeFragment? = null
        runUntil { me = shell.childFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull(); me?.view != null }
        me!!.requireView().findViewById<View>(R.id.iv_avatar)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()!!
        sheet.findViewById<View>(R.id.option)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ThirdPartyAuthActivity::class.java.name, intent?.component?.className)
        val auth = Robolectric.buildActivity(ThirdPartyAuthActivity::class.java, intent).setup().get()
        val oneTap = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).callOnActivityResult(oneTap.requestCode, Activity.RESULT_OK, Intent())
        runUntil { !sheet.isShowing }
    }

    /** Runs the main looper (and lets the network threads work) until [done] or [rounds] rounds of 100 ms pass (each also waits 20 ms of real time, for the network threads and the local server's timed jobs). */
    fun runUntil(rounds: Int = 300, done: () -> Boolean): Boolean {
        for (i in 0 until rounds) {
            if (done()) return true
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return done()
    }
}
