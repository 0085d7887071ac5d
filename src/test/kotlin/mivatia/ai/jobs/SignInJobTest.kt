package mivatia.ai.jobs

import app.login.AuthManager
import mivatia.server.LocalServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        val main = AppStart.loggedIn()
        assertFalse(AuthManager.isRegistered())
        AppStart.signIn(main)
        assertTrue(AuthManager.isRegistered())
        assertTrue(AuthManager.getSuid() > 0)
    }
}
