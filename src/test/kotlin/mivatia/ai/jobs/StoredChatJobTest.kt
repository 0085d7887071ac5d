package mivatia.ai.jobs

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roles.RoleRepository
import chat.storage.ConvDao
import com.drake.brv.BindingAdapter
import kotlinx.coroutines.runBlocking
import mivatia.ai.R
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.ui.chat.ChatDetailActivity
import mivatia.ai.ui.chatted.ChattedFragment
import mivatia.ai.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The stored chat as a user reaches it: a chat on Home, then its row on the Chatted tab. */
object StoredChat {
    lateinit var session: ConvSessionEntity

    /** Chats on Home, then opens that chat from the Chatted tab. */
    fun open(): ChatDetailActivity {
        val main = AppStart.loggedIn()
        session = AppStart.chatOnHome(main, "Hello there")
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        shell.goHistory(false)
        lateinit var list: RecyclerView
        assertTrue(AppStart.runUntil {
            val page = shell.childFragmentManager.fragments.filterIsInstance<ChattedFragment>().firstOrNull()
            page?.view?.findViewById<RecyclerView>(R.id.main_rv)?.also { list = it }
                ?.let { (it.adapter as BindingAdapter?)?.models?.isNotEmpty() } == true
        })
        assertTrue(AppStart.runUntil { list.childCount > 0 })
        list.getChildAt(0).findViewById<View>(R.id.layout)!!.performClick()
        val stored = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(AppStart.runUntil { stored.findViewById<TextView>(R.id.tv_nickname)!!.text.isNotEmpty() })
        return stored
    }

    fun questions(): List<String> =
        runBlocking { ConvDao.getInstance().getAllBySession(session.id) }.filter { it.role == 1 }.map { it.content }

    /** A finger's tap (down, then up) on [view], which a disabled view ignores. */
    fun tap(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    fun repliesDone(): Int =
        runBlocking { ConvDao.getInstance().getAllBySession(session.id) }.count { it.role == 2 && it.state == 0 && it.content.isNotEmpty() }

}

/** On the stored chat (opened from the Chatted tab): it answers as its role, its stop bar hides at an answer's end, share opens the share sheet. */
@RunWith(RobolectricTestRunner::class)
class StoredChatJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun answersAsItsRoleHidesTheStopBarAtTheEndAndShares() {
        val stored = StoredChat.open()
        // the header shows the session's role, the one the questions go to
        assertEquals(RoleRepository.findCachedRole(StoredChat.session.roleId)!!.name, stored.findViewById<TextView>(R.id.tv_nickname)!!.text.toString())
        assertEquals(StoredChat.session.roleId, stored.roleInfo.roleId)

        // a blank field sends nothing: a tap on Send, untouched or with spaces typed (Send then off), adds no question
        val rows = StoredChat.questions().size
        val sendButton = stored.findViewById<View>(R.id.send)!!
        StoredChat.tap(sendButton)
        stored.findViewById<EditText>(R.id.edit)!!.setText("   ")
        assertFalse(sendButton.isEnabled)
        StoredChat.tap(sendButton)
        AppStart.runUntil(10) { false }
        assertEquals(rows, StoredChat.questions().size)

        val stopBar = stored.findViewById<View>(R.id.stop_generate)!!
        stored.findViewById<EditText>(R.id.edit)!!.setText("Tell me about the sea")
        assertTrue(sendButton.isEnabled)
        stored.findViewById<View>(R.id.send)!!.performClick()
        assertTrue(AppStart.runUntil { StoredChat.repliesDone() == 2 && stopBar.visibility != View.VISIBLE })
        // the follow-ups and the share button are back
        assertEquals(View.VISIBLE, stored.findViewById<View>(R.id.demo_rv)!!.visibility)
        assertEquals(View.VISIBLE, stored.findViewById<View>(R.id.share)!!.visibility)

        // share opens the share sheet with a picture of the chat
        stored.findViewById<View>(R.id.share)!!.performClick()
        var chooser: Intent? = null
        // the picture is drawn and saved on a background thread; a failure there is logged by the app scope
        assertTrue("no share sheet; app scope errors: " + ShadowLog.getLogsForTag("AppScopes").map { it.throwable?.stackTraceToString() },
            AppStart.runUntil { shadowOf(stored).nextStartedActivity?.also { chooser = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertNotEquals(null, send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))
    }
}
