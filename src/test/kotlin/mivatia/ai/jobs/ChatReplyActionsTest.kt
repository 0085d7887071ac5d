package mivatia.ai.jobs

import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import mivatia.ai.R
import mivatia.ai.ui.home.MateChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.shadows.ShadowDialog
import mivatia.ai.ui.dialog.EditMessageDialog
import mivatia.ai.ui.vip.VipShopExActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** A saved reply shows the answer row with its actions: play reads it aloud, a long press on it opens the message menu, whose Edit (a Pro feature) sends a user without VIP to the shop. */
@RunWith(RobolectricTestRunner::class)
class ChatReplyActionsTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun savedReplyIsReadAloudAndLongPressOpensItsMenu() {
        val main = AppStart.loggedIn()
        AppStart.chatOnHome(main, "Hello there")
        val home = AppStart.homeTab(main)
        val list = home.childFragmentManager.fragments.filterIsInstance<MateChatFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.main_rv)!!
        val index = list.models!!.indexOfLast { it is AnsModel }
        val reply = list.models!![index] as AnsModel
        // the adapter's header rows, if any, come before the messages
        val position = (list.adapter as BindingAdapter).headerCount + index
        list.scrollToPosition(position)
        // the saved reply's row is rebound in its done layout once the list is refreshed
        assertTrue(AppStart.runUntil(20) { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.fl_play) != null })
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // play: the text-to-speech engine reads the reply once it is ready
        row.findViewById<View>(R.id.fl_play)!!.performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        AppStart.runUntil(10) { tts.lastSpokenText != null }
        assertEquals(reply.data.content, tts.lastSpokenText)
        // a long press where the finger went down opens the message menu
        val content = row.findViewById<View>(R.id.content)!!
        val now = SystemClock.uptimeMillis()
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        content.performLongClick()
        AppStart.runUntil(10) { false }
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(menu != null && menu.isShowing)
        // its Edit is a Pro feature: the edit dialog carries the PRO badge, and its Edit opens the shop
        menu!!.contentView.findViewById<View>(R.id.view_edit)!!.performClick()
        val edit = ShadowDialog.getLatestDialog() as EditMessageDialog
        AppStart.runUntil(5) { false }
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tv3)!!.visibility)
        edit.findViewById<View>(R.id.tv6)!!.performClick()
        assertEquals(VipShopExActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
