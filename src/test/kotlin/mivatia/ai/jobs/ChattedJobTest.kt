package mivatia.ai.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.ChattedEmptyItem
import ui.ChattedItem
import chat.storage.ConvDao
import chat.storage.SessionDao
import com.drake.brv.utils.models
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mivatia.ai.R
import mivatia.ai.ui.chat.ChatDetailActivity
import mivatia.ai.ui.chatted.ChattedFragment
import mivatia.ai.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The Chatted tab lists the chat just had (its row shows the role and the last message), a tap
 * opens it, and deleting it from its menu removes it and its messages, leaving the empty row.
 */
@RunWith(RobolectricTestRunner::class)
class ChattedJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun theChattedTabListsTheChatAndItsMenuDeletesIt() {
        val main = AppStart.loggedIn()
        val session = AppStart.chatOnHome(main, "Hello there")
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        shell.goHistory(false)
        lateinit var chatted: ChattedFragment
        lateinit var list: RecyclerView
        assertTrue(AppStart.runUntil {
            val page = shell.childFragmentManager.fragments.filterIsInstance<ChattedFragment>().firstOrNull()
            page?.view?.findViewById<RecyclerView>(R.id.main_rv)?.also { chatted = page; list = it }?.models?.isNotEmpty() == true
        })
        val item = list.models!!.single() as ChattedItem
        assertEquals(session.id, item.sessionEntity.id)

        // the row shows the role's name and the chat's last message
        assertTrue(AppStart.runUntil { list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.isNotEmpty() })
        val row = list.getChildAt(0)
        assertEquals(item.lastMsg, row.findViewById<TextView>(R.id.tv_msg).text.toString())
        row.findViewById<View>(R.id.layout)!!.performClick()
        // the tap opens the stored chat's screen
        val opened = shadowOf(main).nextStartedActivity!!
        assertEquals(ChatDetailActivity::class.java.name, opened.component!!.className)
        val stored = Robolectric.buildActivity(ChatDetailActivity::class.java, opened).setup().get()
        assertFalse(stored.isFinishing)
        // the chat goes on there: the question and its reply join the same session
        stored.findViewById<EditText>(R.id.edit)!!.setText("Tell me about the sea")
        stored.findViewById<View>(R.id.send)!!.performClick()
        assertTrue(AppStart.runUntil { runBlocking { ConvDao.getInstance().getAllBySession(session.id) }.count { it.state == 0 && it.content.isNotEmpty() } == 4 })

        // a long press opens the chat's menu, whose Remove asks before deleting
        assertTrue(AppStart.runUntil { list.childCount == 1 && list.getChildAt(0).findViewById<View>(R.id.layout) != null })
        list.getChildAt(0).findViewById<View>(R.id.layout)!!.performLongClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        menu.contentView.findViewById<View>(R.id.item_remove)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.third_text)!!
        // the button that deletes is the one labelled Sure
        assertEquals(main.getString(R.string.sure), confirm.text.toString())
        confirm.performClick()
        // the chat and its messages are gone; the list shows its empty row
        assertTrue(AppStart.runUntil { list.models?.singleOrNull() is ChattedEmptyItem })
        assertEquals(0, runBlocking(Dispatchers.IO) { SessionDao.getInstance().countVisibleSessions() })
        assertTrue(runBlocking { ConvDao.getInstance().getAllBySession(session.id) }.isEmpty())
    }
}
