/*
 * Drives ten questions through the home tab against the local server, waiting after each one until
 * a new finished answer is stored. It then finds the first ChatFooterItem in the list and checks
 * that the row is bound with the review layout. Finally it taps dislike on that row and waits for
 * a showing dialog that has an et field.
 */
package mivatia.ai.jobs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import chat.storage.ConvDao
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import kotlinx.coroutines.runBlocking
import mivatia.ai.R
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.ui.home.ChatFooterItem
import mivatia.ai.ui.home.ChatGuard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** On the home tab: the reply to the user's tenth question offers the like/dislike row, whose dislike opens the review sheet. */
@RunWith(RobolectricTestRunner::class)
class HomeChatFeedbackTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun theTenthQuestionsReplyOffersFeedbackWhoseDislikeOpensTheReviewSheet() {
        val main = AppStart.loggedIn()
        // The first question starts the home chat. Its session is only read from the list's tag
        // after this, so this call has to come first.
        AppStart.chatOnHome(main, "Question 1 about the sea?")
        val home = AppStart.homeTab(main).requireView()
        val rv = AppStart.homeTab(main).findCurrentFragment()!!.requireView().findViewById<RecyclerView>(R.id.main_rv)!!
        val session = rv.getTag(R.id.tag_conv_session_entity) as ConvSessionEntity
        // Counts the session's stored replies: role 2, state 0 and non-empty content. A rise in
        // this count is how each send is known to be answered.
        fun answers() = runBlocking { ConvDao.getInstance().getAllBySession(session.id) }.count { it.role == 2 && it.state == 0 && it.content.isNotEmpty() }
        // n runs from 2 to 10, so these nine sends and the first make ten questions.
        for (n in 2..10) {
            // the app refuses sends that come too fast
            assertTrue(AppStart.runUntil(200) { !ChatGuard.isGenerating.get() && !ChatGuard.timestamps.isRateLimited() })
            // The count is taken before the send, so the wait below needs it to grow rather than
            // just be nonzero.
            val before = answers()
            home.findViewById<EditText>(R.id.inputField)!!.setText("Question $n about the sea?")
            home.findViewById<View>(R.id.sendButton)!!.performClick()
            assertTrue("send $n", AppStart.runUntil { answers() > before && !ChatGuard.isGenerating.get() })
        }
        assertTrue(AppStart.runUntil { rv.models!!.any { it is ChatFooterItem } })
        // Models exclude headers, so the adapter position is the header count plus the model
        // index. For example, one header and the footer at index 19 give position 20.
        val position = (rv.adapter as BindingAdapter).headerCount + rv.models!!.indexOfFirst { it is ChatFooterItem }
        // A row that is not laid out has no view holder, so the list is scrolled first and then
        // polled until the holder exists.
        rv.scrollToPosition(position)
        assertTrue(AppStart.runUntil { rv.findViewHolderForAdapterPosition(position) != null })
        val row = rv.findViewHolderForAdapterPosition(position)!!
        assertEquals(R.layout.layout_review_in_rv, row.itemViewType)
        row.itemView.findViewById<View>(R.id.iv_dislike)!!.performClick()
        // The review sheet is recognised as any dialog that is showing and has an R.id.et view.
        assertTrue(AppStart.runUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.et) != null } })
    }
}
