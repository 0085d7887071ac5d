package mivatia.ai.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.ModelPrefs
import app.prefs.UserPrefs
import app.roles.RoleRepository
import chat.storage.SessionDao
import kotlinx.coroutines.Dispatchers
import mivatia.ai.arch.db.entity.ConvSessionEntity
import kotlinx.coroutines.runBlocking
import mivatia.ai.ui.home.MateChatFragment
import org.robolectric.shadows.ShadowDialog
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

/** The home chat's menu opens the manage panel: Save & reset keeps the chat, Saved lists it among the role's saved chats (an empty one with the role's greeting), where it can be deleted; Persona saves a gender; the model switch switches. */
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
        // an older saved chat of the role holds no messages (as a send cut off before its text was stored leaves one)
        runBlocking { SessionDao.getInstance().insertSessions(ConvSessionEntity(roleId = session.roleId, archived = 1, archivedDate = 1L)) }
        val saved = Robolectric.buildActivity(RoleConfigActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // the saved chats page lists the role's chat with its last exchange, and the empty one with the role's greeting
        val list = saved.findViewById<RecyclerView>(R.id.rv_chats)!!
        assertTrue(AppStart.runUntil { (list.models?.size ?: 0) == 2 })
        val chat = list.models!![0] as SavedChatsModel
        assertEquals(session.id, chat.session.id)
        assertEquals("Hello there", chat.userMsg)
        assertTrue(chat.roleMsg.isNotEmpty())
        val empty = list.models!![1] as SavedChatsModel
        val greeting = runBlocking { RoleRepository.getRoleById(session.roleId) }!!.firstMessage
        assertTrue(greeting.isNotEmpty())
        assertEquals("" to greeting, empty.userMsg to empty.roleMsg)
        // a long press on the saved chat asks to delete it; Delete removes it from the list and the device
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.chat_place)!!.performLongClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        textView(ShadowDialog.getLatestDialog()!!.window!!.decorView, saved.getString(R.string.delete))!!.performClick()
        assertTrue(AppStart.runUntil { list.models?.size == 1 })
        assertEquals(null, runBlocking(Dispatchers.IO) { SessionDao.getInstance().db.findById(session.id) })
        // back in the chat, the model switch (the role bar's model icon) shows, and for a user with
        // the server's free paid-model uses picking a paid model switches the role to it
        val roleId = home.childFragmentManager.fragments.filterIsInstance<MateChatFragment>().first().getRoleId()
        home.requireView().findViewById<View>(R.id.frame)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sheet = ShadowDialog.getLatestDialog()!!
        assertTrue(sheet.isShowing)
        // the sheet asks the server for the user's uses
        assertTrue(AppStart.runUntil { UserPrefs.store.getInt("paid_model_usage", 0) > 0 })
        assertTrue(sheet.findViewById<View>(R.id.cl_standard)!!.isSelected)
        sheet.findViewById<View>(R.id.cl_passion)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(AppStart.runUntil { ModelPrefs.getModelOf(roleId) == 1 })
        assertTrue(!sheet.isShowing)
    }

    /** The view under [root] showing [text]. */
    private fun textView(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }
}
