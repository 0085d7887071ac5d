package mivatia.ai.jobs

import chat.storage.ConvDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2: on the home screen, text sent to the shown role gets the streamed reply, and both are saved. */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun textSentToAHomeRoleGetsTheStreamedReplySavedInItsNewSession() {
        val session = AppStart.chatOnHome(AppStart.loggedIn(), "Hello there")
        val rows = runBlocking { ConvDao.getInstance().getAllBySession(session.id) }
        assertEquals(listOf(2, 1), rows.map { it.role })
        assertEquals("Hello there", rows.single { it.role == 1 }.content)
    }
}
