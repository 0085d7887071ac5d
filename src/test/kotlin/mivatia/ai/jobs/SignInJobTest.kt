package mivatia.ai.jobs

import app.login.AuthManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guest taps the Me tab's avatar and signs in with Google; the app registers the account. */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun aGuestSignsInFromTheMeTab() {
        val main = AppStart.loggedIn()
        assertFalse(AuthManager.isRegistered())
        AppStart.signIn(main)
        assertTrue(AuthManager.isRegistered())
        assertTrue(AuthManager.getSuid() > 0)
    }
}
