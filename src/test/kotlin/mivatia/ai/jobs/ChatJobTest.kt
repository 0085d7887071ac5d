package mivatia.ai.jobs

import chat.storage.ConvDao
import kotlinx.coroutines.runBlocking
import mivatia.ai.ui.home.MateChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the home screen, text sent to the shown role gets the role's streamed reply to it, and both are saved. */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun textSentToAHomeRoleGetsItsStreamedReplySavedInItsNewSession() {
        val main = AppStart.loggedIn()
        val session = AppStart.chatOnHome(main, "Tell me about the ocean waves")
        val role = AppStart.homeTab(main).childFragmentManager.fragments.filterIsInstance<MateChatFragment>().first().chatHelper.role
        val rows = runBlocking { ConvDao.getInstance().getAllBySession(session.id) }
        // newest first: the reply (done), then the question
        assertEquals(listOf(2, 1), rows.map { it.role })
        assertEquals("Tell me about the ocean waves", rows[1].content)
        assertEquals(0, rows[0].state)
        // the server's reply speaks as the shown role, about the question's topic
        assertTrue(rows[0].content, rows[0].content.startsWith("*${role.name} "))
        assertTrue(rows[0].content, rows[0].content.contains("ocean"))
    }
}
