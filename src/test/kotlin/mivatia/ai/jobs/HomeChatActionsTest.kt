package mivatia.ai.jobs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.chat.message.AnsModel
import chat.storage.ConvDao
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import kotlinx.coroutines.runBlocking
import mivatia.ai.R
import mivatia.ai.arch.db.entity.ConvEntity
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.home.ChatGuard
import mivatia.ai.ui.home.MateChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the home tab: follow-up questions, regenerate. */
@RunWith(RobolectricTestRunner::class)
class HomeChatActionsTest {
    @get:Rule
    val server = LocalServerRule()

    /** The app's start, logged in, once the role's page has its chat list set up. */
    private fun start(): MainActivity = AppStart.loggedIn().also { main ->
        assertTrue(AppStart.runUntil { AppStart.homeTab(main).findCurrentFragment()?.view?.findViewById<RecyclerView>(R.id.main_rv)?.adapter != null })
    }

    private fun page(main: MainActivity): MateChatFragment = AppStart.homeTab(main).findCurrentFragment()!!

    private fun list(main: MainActivity): RecyclerView = page(main).requireView().findViewById(R.id.main_rv)!!

    private fun rows(session: ConvSessionEntity): List<ConvEntity> =
        runBlocking { ConvDao.getInstance().getAllBySession(session.id) }

    private fun answers(session: ConvSessionEntity) = rows(session).filter { it.role == 2 && it.state == 0 && it.content.isNotEmpty() }

    /** The first chat on the home tab, once its input is free again (the reply's end is handled). */
    private fun chat(main: MainActivity, text: String): ConvSessionEntity =
        AppStart.chatOnHome(main, text).also { assertTrue(AppStart.runUntil { !ChatGuard.isGenerating.get() }) }

    /** Sends [text] from the home input and waits for the session's next saved reply; returns it. */
    private fun ask(main: MainActivity, session: ConvSessionEntity, text: String): ConvEntity {
        val before = answers(session).size
        val home = AppStart.homeTab(main)
        home.requireView().findViewById<EditText>(R.id.inputField)!!.setText(text)
        home.requireView().findViewById<View>(R.id.sendButton)!!.performClick()
        assertTrue(AppStart.runUntil { answers(session).size > before && !ChatGuard.isGenerating.get() })
        return answers(session).first()
    }

    /** Scrolls the home list to the first answer's row and returns its view. */
    private fun answerRow(main: MainActivity): View {
        val rv = list(main)
        val index = rv.models!!.indexOfLast { it is AnsModel }
        val position = (rv.adapter as BindingAdapter).headerCount + index
        rv.scrollToPosition(position)
        // the row takes the finished answer's layout, the one with regenerate
        assertTrue(AppStart.runUntil(20) { rv.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.iv_regenerate) != null })
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun followUpsAreAnsweredInOrderAndRegenerateReplacesOnlyThatAnswer() {
        val main = start()
        val first = chat(main, "Tell me about the ocean waves")
        // the follow-up's reply speaks of the follow-up, not of the question before it
        val followUp = ask(main, first, "What about storms at night?")
        assertTrue(followUp.content, followUp.content.contains("storms"))
        assertFalse(followUp.content, followUp.content.contains("ocean"))
        // a chat with the next role: its session's number is the first answer's id
        val pager = AppStart.homeTab(main).requireView().findViewById<ViewPager2>(R.id.viewpager)!!
        pager.setCurrentItem(1, false)
        AppStart.runUntil(20) { false }
        AppStart.homeTab(main).requireView().findViewById<EditText>(R.id.inputField)!!.setText("Hello there")
        AppStart.homeTab(main).requireView().findViewById<View>(R.id.sendButton)!!.performClick()
        var second: ConvSessionEntity? = null
        assertTrue(AppStart.runUntil {
            second = list(main).getTag(R.id.tag_conv_session_entity) as ConvSessionEntity?
            second != null && second!!.id != first.id && answers(second!!).isNotEmpty() && !ChatGuard.isGenerating.get()
        })
        val secondRows = rows(second!!)
        val firstRows = rows(first)
        // back on the first role, its first answer is regenerated
        pager.setCurrentItem(0, false)
        AppStart.runUntil(20) { false }
        val reply = list(main).models!!.last { it is AnsModel } as AnsModel
        answerRow(main).findViewById<View>(R.id.iv_regenerate)!!.performClick()
        // the answer waits (state 2) until its new text is saved in its place
        assertEquals(2, reply.data.state)
        assertTrue(AppStart.runUntil { reply.data.state == 0 && !ChatGuard.isGenerating.get() && rows(first).size == firstRows.size })
        assertEquals(firstRows.map { it.id to it.role }, rows(first).map { it.id to it.role })
        // its new text answers its own question (the history before it), not the follow-up after it
        val regenerated = rows(first).single { it.id == reply.data.id }.content
        assertTrue(regenerated, regenerated.contains("ocean") && !regenerated.contains("storms"))
        assertEquals(secondRows.map { it.id }, rows(second!!).map { it.id })
    }
}
