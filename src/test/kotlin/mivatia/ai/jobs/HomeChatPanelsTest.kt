package mivatia.ai.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel
import app.chat.message.AskModel
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import mivatia.ai.R
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.ui.dialog.EditMessageDialog
import chat.storage.ConvDao
import kotlinx.coroutines.runBlocking
import org.junit.After
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.chat.input.IdeaViews
import mivatia.ai.ui.chat.input.QuickReplyItem
import mivatia.ai.ui.home.ChatGuard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** On the home tab: a reply's edit from its menu, the ideas panel opened twice, the manage panel's Clear chat. */
@RunWith(RobolectricTestRunner::class)
class HomeChatPanelsTest {
    @get:Rule
    val server = LocalServerRule()

    private fun list(main: MainActivity): RecyclerView =
        AppStart.homeTab(main).findCurrentFragment()!!.requireView().findViewById(R.id.main_rv)!!

    /** The home input row's view [id]. */
    private fun input(main: MainActivity, id: Int): View = AppStart.homeTab(main).requireView().findViewById(id)!!

    @After
    fun plainUsers() {
        System.clearProperty("mivatia.server.newUsersPro")
    }

    @Test
    fun editIdeasTwiceAndClearChatAfterAConfirmation() {
        // editing a message is a Pro feature (ChatReplyActionsTest: anyone else gets the shop)
        System.setProperty("mivatia.server.newUsersPro", "true")
        val main = AppStart.loggedIn()
        AppStart.chatOnHome(main, "Tell me about the ocean waves")
        assertTrue(AppStart.runUntil { !ChatGuard.isGenerating.get() })
        val rv = list(main)

        // edit: a long press on the reply opens its menu; Edit asks for the new text
        val index = rv.models!!.indexOfLast { it is AnsModel }
        val reply = (rv.models!![index] as AnsModel).data
        val position = (rv.adapter as BindingAdapter).headerCount + index
        rv.scrollToPosition(position)
        // the row takes the finished answer's layout, the one with regenerate
        assertTrue(AppStart.runUntil(20) { rv.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.iv_regenerate) != null })
        val content = rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.content)!!
        val now = SystemClock.uptimeMillis()
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        content.performLongClick()
        AppStart.runUntil(10) { false }
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        menu.contentView.findViewById<View>(R.id.view_edit)!!.performClick()
        val edit = ShadowDialog.getLatestDialog() as EditMessageDialog
        AppStart.runUntil(5) { false }
        edit.findViewById<EditText>(R.id.ed)!!.setText("Waves, told my way")
        // a Pro user's Edit stores the new text, then the dialog closes
        edit.findViewById<View>(R.id.tv6)!!.performClick()
        assertTrue(AppStart.runUntil { !edit.isShowing })
        assertEquals("Waves, told my way", runBlocking { ConvDao.getInstance().getAllBySession(reply.sessionId) }.single { it.id == reply.id }.content)
        // the newest message edited drops nothing: the reply stays in the list with its new text
        assertTrue(rv.models!!.any { it is AnsModel && it.data.id == reply.id && it.data.content == "Waves, told my way" })

        // ideas: a load that fails offers "try again", which loads the reply's quick replies; they
        // show again (from the panel's cache) when it is reopened
        val ideaIcon = input(main, R.id.ideaIcon2)
        val base = System.getProperty("mivatia.api.base")
        System.setProperty("mivatia.api.base", "http://127.0.0.1:1") // nothing listens there
        ideaIcon.performClick()
        assertTrue(AppStart.runUntil { main.findViewById<View>(R.id.tv_try_again)?.isShown == true })
        System.setProperty("mivatia.api.base", base)
        repeat(3) { round ->
            if (round == 0) main.findViewById<View>(R.id.tv_try_again)!!.performClick() else ideaIcon.performClick()
            var ideas: IdeaViews? = null
            assertTrue("round $round", AppStart.runUntil {
                ideas = main.findViewById(R.id.idea_views)
                ideas?.models?.let { it.isNotEmpty() && it.all { m -> m is QuickReplyItem } } == true
            })
            assertTrue(AppStart.runUntil(20) { ideas!!.findViewHolderForAdapterPosition(0) != null })
            // a second tap closes the panel
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            ideaIcon.performClick()
            AppStart.runUntil(5) { false }
        }

        // Clear chat asks first; the chat is cleared only once confirmed
        input(main, R.id.menuIcon).performClick()
        AppStart.runUntil(10) { main.findViewById<RecyclerView>(R.id.manage_views)?.findViewHolderForAdapterPosition(2) != null }
        main.findViewById<RecyclerView>(R.id.manage_views)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppStart.runUntil(5) { false }
        val confirm = ShadowDialog.getLatestDialog() as SimpleNoTitleDialog
        assertTrue(confirm.isShowing)
        assertTrue(rv.models!!.any { it is AskModel })
        confirm.findViewById<View>(R.id.third_text)!!.performClick()
        assertTrue(AppStart.runUntil { rv.models!!.none { it is AskModel } })
        assertEquals(false, confirm.isShowing)
    }
}
