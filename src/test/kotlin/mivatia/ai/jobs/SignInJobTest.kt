package mivatia.ai.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import app.login.AuthManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import mivatia.ai.R
import mivatia.ai.arch.auth.core.ThirdPartyAuthActivity
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.me.MeFragment
import mivatia.server.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 10: a guest taps the Me tab's avatar and signs in with Google; the app registers the account. */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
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
    fun aGuestSignsInFromTheMeTab() {
        GoogleSignIn.testSignIn("google-1", "id-token-1", "pat@example.com", "Pat")
        val main = AppStart.loggedIn()
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        shell.goAccount(false)
        var me: MeFragment? = null
        assertTrue(AppStart.runUntil { me = shell.childFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull(); me?.view != null })
        me!!.requireView().findViewById<View>(R.id.iv_avatar)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()!!
        sheet.findViewById<View>(R.id.option)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ThirdPartyAuthActivity::class.java.name, intent?.component?.className)
        val auth = Robolectric.buildActivity(ThirdPartyAuthActivity::class.java, intent).setup().get()
        val oneTap = shadowOf(auth).nextStartedActivityForResult // Google's One Tap sheet
        shadowOf(auth).callOnActivityResult(oneTap.requestCode, Activity.RESULT_OK, Intent())
        assertTrue(AppStart.runUntil { !sheet.isShowing })
        assertTrue(AuthManager.isRegistered())
        assertTrue(AuthManager.getSuid() > 0)
        assertTrue(auth.isFinishing)
    }
}
