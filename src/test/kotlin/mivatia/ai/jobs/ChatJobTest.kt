package mivatia.ai.jobs

import chat.storage.ConvDao
import kotlinx.coroutines.runBlocking
import mivatia.server.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2: on the home screen, text sent to the shown role gets the streamed reply, and both are saved. */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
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
    fun textSentToAHomeRoleGetsTheStreamedReplySavedInItsNewSession() {
        val session = AppStart.chatOnHome(AppStart.loggedIn(), "Hello there")
        val rows = runBlocking { ConvDao.getInstance().getAllBySession(session.id) }
        assertEquals(listOf(2, 1), rows.map { it.role })
        assertEquals("Hello there", rows.single { it.role == 1 }.content)
    }
}
