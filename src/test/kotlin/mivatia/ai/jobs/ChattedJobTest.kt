package mivatia.ai.jobs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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

/** Job 3: the Chatted tab lists the chat just had, a tap opens it, and deleting it from its menu removes it. */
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

        // the tab's list sits in a wrap-content page here; lay it out at a phone's size
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 480)
        list.getChildAt(0).findViewById<View>(R.id.layout)!!.performClick()
        // the tap opens the stored chat's screen
        val opened = shadowOf(main).nextStartedActivity!!
        assertEquals(ChatDetailActivity::class.java.name, opened.component!!.className)
        val stored = Robolectric.buildActivity(ChatDetailActivity::class.java, opened).setup().get()
        assertFalse(stored.isFinishing)
        // the chat goes on there: the question and its reply join the same session
        stored.findViewById<EditText>(R.id.edit)!!.setText("Tell me about the sea")
        stored.findViewById<View>(R.id.send)!!.performClick()
        assertTrue(AppStart.runUntil { runBlocking { ConvDao.getInstance().getAllBySession(session.id) }.count { it.state == 0 && it.content.isNotEmpty() } == 4 })

        // a long press opens the chat's menu, whose Remove asks before deleting (the list, refreshed
        // by the new messages, is laid out again)
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 480)
        list.getChildAt(0).findViewById<View>(R.id.layout)!!.performLongClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        menu.contentView.findViewById<View>(R.id.item_remove)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.third_text)!!.performClick()
        assertTrue(AppStart.runUntil { list.models.isNullOrEmpty() })
        assertEquals(0, runBlocking(Dispatchers.IO) { SessionDao.getInstance().countVisibleSessions() })
    }
}
