/*
 * Checks two pieces of shared app state under Robolectric: the model-switch remote-config group,
 * whose defaults and JSON parsing feed ModelSwitchState, and the chat DAO, whose per-session query
 * must return rows newest first. The DAO test writes its rows through the app's singleton DAO.
 */
package mivatia.ai.foundation

import app.config2.ModelSwitchState
import app.config2.ModelSwitchStore
import chat.storage.ConvDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mivatia.ai.arch.db.entity.ConvEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the shared app state that the screens read: a remote-config group and the chat database. */
@RunWith(RobolectricTestRunner::class)
class FoundationRulesTest {

    @Test
    fun theModelSwitchGroupReadsItsJsonAndNeedsAllFourConditions() {
        // before any fetch the group reads the default that the app sets (switch off)
        val defaults = ModelSwitchStore.getState().config
        assertFalse(defaults.enable)
        assertEquals(0, defaults.showLimit)
        val config = ModelSwitchStore.parseConfig("""{"enable":true,"show_at_role":2,"show_at_conv":1,"show_limit":3}""")
        assertEquals(2, config.showAtRole)
        assertEquals(3, config.showLimit)
        // With the parsed config switched on, this state is enabled. Each of the next three lines
        // changes just one of the other three arguments, and any one of those changes turns it
        // off.
        assertTrue(ModelSwitchState(config, true, 18, 2).enabled)
        assertFalse(ModelSwitchState(config, false, 18, 2).enabled)
        assertFalse(ModelSwitchState(config, true, 1, 2).enabled)
        assertFalse(ModelSwitchState(config, true, 18, 1).enabled)
    }

    @Test
    fun aSessionsMessagesComeNewestFirstFromTheAppDatabase() {
        val dao = ConvDao.getInstance()
        // The DAO calls run on the IO dispatcher. Session 8's row is there so the test can check
        // that it stays out of session 7's result.
        val found = runBlocking(Dispatchers.IO) {
            dao.insertConv(ConvEntity(role = 1, content = "first", sessionId = 7, state = 0, flag = 0, insertDate = 1000))
            dao.insertConv(ConvEntity(role = 2, content = "second", sessionId = 7, state = 0, flag = 0, insertDate = 2000))
            dao.insertConv(ConvEntity(role = 1, content = "other chat", sessionId = 8, state = 0, flag = 0, insertDate = 3000))
            dao.getAllBySession(7)
        }
        // The row with insertDate 2000 comes before the one with 1000, and the session-8 row at
        // 3000 is left out.
        assertEquals(listOf("second", "first"), found.map { it.content })
    }
}
