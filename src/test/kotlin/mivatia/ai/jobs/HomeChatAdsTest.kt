package mivatia.ai.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import chat.storage.ConvDao
import kotlinx.coroutines.runBlocking
import message.ChatMessage
import mivatia.ai.R
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.ui.chat.config.RoleConfigActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.db.entity.ConvEntity
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.home.ChatGuard
import mivatia.ai.ui.home.ChatHelperListener
import app.config2.ModelSwitchStore
import app.config2.ModelSwitchState
import mivatia.ai.arch.config.impl.ModelSwitchConfig
import mivatia.ai.ui.home.ChatMessageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the home tab: a long chat of a user without VIP, saved and opened again, shows a native ad row at its 30th message. */
@RunWith(RobolectricTestRunner::class)
class HomeChatAdsTest {
    @get:Rule
    val server = LocalServerRule()

    private fun answers(session: ConvSessionEntity) =
        runBlocking { ConvDao.getInstance().getAllBySession(session.id) }.count { it.role == 2 && it.state == 0 && it.content.isNotEmpty() }

    @After
    fun defaultUses() {
        System.clearProperty("mivatia.server.freeUses")
    }

    @Test
    fun aLongChatShowsANativeAdRowWhenOpenedAgain() {
        // fifteen questions: more than a free day's uses (the local server's default is 10)
        System.setProperty("mivatia.server.freeUses", "20")
        val main = AppStart.loggedIn()
        AppStart.chatOnHome(main, "Question 1 about the sea?")
        val home = AppStart.homeTab(main).requireView()
        val rv = list(main)
        val session = rv.getTag(R.id.tag_conv_session_entity) as ConvSessionEntity
        for (n in 2..15) {
            // the app refuses sends that come too fast, as a user would be told
            assertTrue(AppStart.runUntil(200) { !ChatGuard.isGenerating.get() && !ChatGuard.timestamps.isRateLimited() })
            val before = answers(session)
            home.findViewById<EditText>(R.id.inputField)!!.setText("Question $n about the sea?")
            home.findViewById<View>(R.id.sendButton)!!.performClick()
            assertTrue("send $n", AppStart.runUntil { answers(session) > before && !ChatGuard.isGenerating.get() })
        }
        assertEquals(session.id, (rv.getTag(R.id.tag_conv_session_entity) as ConvSessionEntity).id)
        openAgainFromSaved(main)
        // opened again, the chat's 30 messages come with an ad row, which loads the chat's native ad unit
        assertTrue(AppStart.runUntil { rv.models!!.any { it is ChatMessageItem } })
        // the manage panel is closed from the menu again, so the list has the room
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        home.findViewById<View>(R.id.menuIcon)!!.performClick()
        assertTrue(AppStart.runUntil { main.findViewById<View>(R.id.manage_views)?.isShown != true && rv.height > 0 })
        val position = (rv.adapter as BindingAdapter).headerCount + rv.models!!.indexOfFirst { it is ChatMessageItem }
        rv.scrollToPosition(position)
        assertTrue(AppStart.runUntil { rv.findViewHolderForAdapterPosition(position) != null })
        val holder = rv.findViewHolderForAdapterPosition(position)!!
        assertEquals(R.layout.layout_ad_native_contaner, holder.itemViewType)
        val container = holder.itemView.findViewById<ViewGroup>(R.id.ad_container)!!
        assertTrue(AppStart.runUntil { container.childCount > 0 })
    }
}

/** A chat of a user without VIP, opened again, shows the VIP promotion row once, at its configured message. */
@RunWith(RobolectricTestRunner::class)
class HomeChatPromoteTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun aChatOpenedAgainShowsTheVipPromotionOnce() {
        val main = AppStart.loggedIn()
        val session = AppStart.chatOnHome(main, "Hello there")
        // that was yesterday; the chat goes on today, so the list has a day header between the two days
        runBlocking {
            ConvDao.getInstance().getAllBySession(session.id).forEach {
                ConvDao.getInstance().insertConv(ConvEntity(it.role, it.roleType, it.content, it.sessionId, it.state, it.flag, it.insertDate - TimeUnit.DAYS.toMillis(1), it.id))
            }
        }
        assertTrue(AppStart.runUntil { !ChatGuard.isGenerating.get() && !ChatGuard.timestamps.isRateLimited() })
        AppStart.chatOnHome(main, "Good morning")
        // the promotion comes at the second message: the last one of the first day
        ModelSwitchStore.liveState.value = ModelSwitchState(ModelSwitchConfig.Config(true, 0, 2, 3), false, 0, 0)
        // opened again, the chat is read back from the stored messages
        openAgainFromSaved(main)
        val rv = list(main)
        assertTrue(AppStart.runUntil { rv.models!!.count { it is ChatMessage } == 4 })
        assertEquals(1, rv.models!!.count { it is ChatHelperListener })
    }
}

private fun list(main: MainActivity): RecyclerView =
    AppStart.homeTab(main).findCurrentFragment()!!.requireView().findViewById(R.id.main_rv)!!

/** The manage panel's item at [position], opening the panel from the input row's menu when it is closed. */
private fun manageItem(main: MainActivity, position: Int): View {
    if (main.findViewById<View>(R.id.manage_views) == null) {
        // a second tap on the menu within the click window is ignored
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AppStart.homeTab(main).requireView().findViewById<View>(R.id.menuIcon)!!.performClick()
    }
    assertTrue(AppStart.runUntil(20) { main.findViewById<RecyclerView>(R.id.manage_views)?.findViewHolderForAdapterPosition(position) != null })
    return main.findViewById<RecyclerView>(R.id.manage_views)!!.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The home chat is saved and reset, then opened again from the saved chats. */
private fun openAgainFromSaved(main: MainActivity) {
    val rv = list(main)
    manageItem(main, 0).performClick()
    assertTrue(AppStart.runUntil { rv.models!!.none { it is ChatMessage } })
    manageItem(main, 1).performClick()
    val intent = shadowOf(main).nextStartedActivityForResult!!
    val saved = Robolectric.buildActivity(RoleConfigActivity::class.java, intent.intent).setup().get()
    val chats = saved.findViewById<RecyclerView>(R.id.rv_chats)!!
    assertTrue(AppStart.runUntil { chats.findViewHolderForAdapterPosition(0) != null })
    chats.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.chat_place)!!.performClick()
    (ShadowDialog.getLatestDialog() as SimpleDialog).findViewById<View>(R.id.third_text)!!.performClick()
    assertTrue(AppStart.runUntil { shadowOf(saved).resultCode == android.app.Activity.RESULT_OK })
    // back on the chat, it gets the chosen chat
    shadowOf(main).receiveResult(intent.intent, shadowOf(saved).resultCode, shadowOf(saved).resultIntent)
}
