/*
 * Checks role creation and listing through RoleRepository for an account that is registered in the
 * test itself. Registration is launched on AppScopes.scope and polled until its callback fires.
 * Only then are roles created through the create helper: first one that the server refuses, then
 * one that it accepts. Refreshing the roles afterwards shows that only the accepted role was
 * stored.
 */
package mivatia.ai.jobs

import app.login.AuthManager
import app.login.AuthUser
import app.login.registerCoroutine
import app.voice.AppScopes
import auth.AuthCallback
import kotlinx.coroutines.launch
import app.roles.RoleRepository
import kotlinx.coroutines.runBlocking
import mivatia.ai.arch.auth.core.AuthFailedType
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.ui.role.create.step.ImageRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The role API through the app's RoleRepository, for a registered account: my roles, and the server's error envelope. */
@RunWith(RobolectricTestRunner::class)
class RoleApiTest {
    @get:Rule
    val server = LocalServerRule()

    /**
     * Runs before each test, so every test starts with a logged-in main screen.
     */
    @Before
    fun start() {
        AppStart.loggedIn()
    }

    /**
     * Only the intro varies between calls; the same image, served by the local server at its base
     * URL, fills both image parameters.
     */
    private fun create(intro: String) = runBlocking {
        val image = ImageRes(ImageRes.Type.STORAGE_URL, server.baseUrl + "/img/336699.png", null)
        RoleRepository.createCharacter("Harbor Pilot", 1, intro, "Welcome aboard.", 0, "A calm pilot",
            listOf(TagData(1, "Adventure")), image, image)
    }

    @Test
    fun createdRoleShowsInMyRolesAndARefusalKeepsItsCode() {
        // my roles belong to an account: the app registers one after a sign-in
        var registered: AuthUser? = null
        AppScopes.scope.launch {
            registerCoroutine(AuthUser("firebase-user-1", "Pat", ""), 1, object : AuthCallback {
                // A failure leaves registered null, so the wait below gives up and the assertion
                // fails.
                override fun onAuthResult(type: Int, user: AuthUser) { registered = user }
                override fun onAuthFailed(type: Int, authFailedType: AuthFailedType) {}
            })
        }
        assertTrue(AppStart.runUntil { registered != null })
        assertTrue(AuthManager.getSuid() > 0)

        // The refused result carries the server's own code and no data, rather than a generic
        // failure.
        val refused = create("a forbiddenword here")
        assertFalse(refused.success)
        assertEquals(1007, refused.code)
        assertNull(refused.data)

        assertTrue(create("Guides ships into port").success)
        // loadAll = true requests the full list; the `!!` fails the test if the refresh returns
        // null.
        val mine = runBlocking { RoleRepository.refreshRoles(loadAll = true) }!!
        assertEquals(listOf("Guides ships into port"), mine.map { it.brief_intro })
    }
}
