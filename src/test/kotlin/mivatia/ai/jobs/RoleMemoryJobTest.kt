package mivatia.ai.jobs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.login.AuthManager
import chat.storage.RoleConfigDao
import kotlinx.coroutines.runBlocking
import mivatia.ai.R
import mivatia.ai.ui.chat.config.RoleConfigActivity
import mivatia.ai.ui.chat.config.RoleManager
import mivatia.ai.ui.home.MateChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The manage panel's Memory item opens the role's memory page, whose Save keeps the memory on the device and the server; its Persona item opens the persona page, where a gender is picked and saved. */
@RunWith(RobolectricTestRunner::class)
class RoleMemoryJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun memorySavedFromTheChatMenuIsStoredAndMarkedInThePanel() {
        val main = AppStart.loggedIn()
        AppStart.chatOnHome(main, "Hello there")
        val home = AppStart.homeTab(main)
        val roleId = home.childFragmentManager.fragments.filterIsInstance<MateChatFragment>().first().getRoleId()
        home.requireView().findViewById<View>(R.id.menuIcon)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val manage = main.findViewById<RecyclerView>(R.id.manage_views)!!
        // Memory (fourth item) shows even though no memory is set yet, without its "set" marker
        val memoryItem = { manage.findViewHolderForAdapterPosition(3)!!.itemView }
        assertTrue(AppStart.runUntil { memoryItem().visibility == View.VISIBLE })
        assertEquals(View.GONE, memoryItem().findViewById<View>(R.id.iv_set)!!.visibility)
        memoryItem().performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val intent = shadowOf(main).nextStartedActivity!!
        assertEquals(RoleConfigActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(RoleConfigActivity::class.java, intent).setup().get()
        // nothing stored on the device yet: the page asks the server for the role's config
        val synced = page.getString(R.string.chat_config_msg_sync_role_config_success)
        assertTrue(AppStart.runUntil { ShadowToast.getTextOfLatestToast() == synced })
        page.findViewById<EditText>(R.id.edit)!!.setText("  Likes green tea ")
        val save = page.findViewById<View>(R.id.tv_save)!!
        assertTrue(save.isEnabled)
        save.performClick()
        val saved = page.getString(R.string.chat_config_msg_save_role_config_success)
        assertTrue(AppStart.runUntil { ShadowToast.getTextOfLatestToast() == saved })
        // trimmed, on the device and on the server; the panel's Memory item now carries its marker
        assertEquals("Likes green tea", runBlocking { RoleConfigDao.getInstance().getRoleConfig(roleId) }.memory)
        assertEquals("Likes green tea", runBlocking { RoleManager.syncRoleConfig(roleId) }!!.data!!.memory)
        assertTrue(!save.isEnabled)
        manage.adapter!!.notifyDataSetChanged()
        assertTrue(AppStart.runUntil {
            manage.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<View>(R.id.iv_set)?.visibility == View.VISIBLE
        })
        // the memory page opened again shows the saved memory in its field
        memoryItem().performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val again = Robolectric.buildActivity(RoleConfigActivity::class.java, shadowOf(main).nextStartedActivity!!).setup().get()
        assertTrue(AppStart.runUntil { again.findViewById<EditText>(R.id.edit)!!.text.toString() == "Likes green tea" })
        // the panel's Persona item opens the role's persona page, its gender grid filled
        val persona = { manage.findViewHolderForAdapterPosition(4)!!.itemView }
        assertTrue(AppStart.runUntil { persona().visibility == View.VISIBLE })
        persona().performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val personaPage = Robolectric.buildActivity(RoleConfigActivity::class.java, shadowOf(main).nextStartedActivity!!).setup().get()
        val genders = personaPage.findViewById<RecyclerView>(R.id.rv_gender)!!
        assertTrue(AppStart.runUntil { genders.childCount == 3 })
        val personaSave = personaPage.findViewById<View>(R.id.tv_save)!!
        genders.getChildAt(1).findViewById<View>(R.id.textView)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(genders.getChildAt(1).findViewById<View>(R.id.textView)!!.isSelected)
        assertTrue(personaSave.isEnabled)
        // the memory's save showed the same toast: wait for a new one
        val toastsBefore = ShadowToast.shownToastCount()
        personaSave.performClick()
        val personaSaved = personaPage.getString(R.string.chat_config_msg_save_role_config_success)
        assertTrue(AppStart.runUntil { ShadowToast.shownToastCount() > toastsBefore && ShadowToast.getTextOfLatestToast() == personaSaved })
        assertEquals(1, runBlocking { RoleConfigDao.getInstance().getRoleConfig(roleId) }.personaGender)
        // with nothing left on the device, the memory page shows the memory synced from the server
        runBlocking { RoleConfigDao.getInstance().clearForUser(AuthManager.getUid()) }
        memoryItem().performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val fromServer = Robolectric.buildActivity(RoleConfigActivity::class.java, shadowOf(main).nextStartedActivity!!).setup().get()
        assertTrue(AppStart.runUntil { fromServer.findViewById<EditText>(R.id.edit)!!.text.toString() == "Likes green tea" })
    }
}
