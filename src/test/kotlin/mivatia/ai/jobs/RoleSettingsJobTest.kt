package mivatia.ai.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import mivatia.ai.R
import mivatia.ai.ui.chat.config.RoleConfigActivity
import mivatia.ai.ui.chat.config.chats.SavedChatsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 7: the home chat's menu opens the manage panel: Save & reset keeps the chat, Saved lists it among the role's saved chats. */
@RunWith(RobolectricTestRunner::class)
class RoleSettingsJobTest {
    @get:Rule
    val server = LocalServerRule()

    /** The manage panel's item at [position], opening the panel from the input row's menu when it is closed. */
    private fun manageItem(main: android.app.Activity, home: View, position: Int): View {
        if (main.findViewById<View>(R.id.manage_views) == null) {
            home.findViewById<View>(R.id.menuIcon)!!.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        val manage = main.findViewById<RecyclerView>(R.id.manage_views)!!
        return manage.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun saveAndResetKeepsTheChatAmongTheRolesSavedChats() {
        val main = AppStart.loggedIn()
        val session = AppStart.chatOnHome(main, "Hello there")
        val home = AppStart.homeTab(main)
        // Save & reset keeps the chat among the role's saved chats and starts a new one
        manageItem(main, home.requireView(), 0).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        manageItem(main, home.requireView(), 1).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val intent = shadowOf(main).nextStartedActivity!!
        assertEquals(RoleConfigActivity::class.java.name, intent.component!!.className)
        val saved = Robolectric.buildActivity(RoleConfigActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // the saved chats page lists the role's chat with its last exchange
        val list = saved.findViewById<RecyclerView>(R.id.rv_chats)!!
        assertTrue(AppStart.runUntil { (list.models?.size ?: 0) > 0 })
        val chat = list.models!!.single() as SavedChatsModel
        assertEquals(session.id, chat.session.id)
        assertEquals("Hello there", chat.userMsg)
        assertTrue(chat.roleMsg.isNotEmpty())
    }
}
