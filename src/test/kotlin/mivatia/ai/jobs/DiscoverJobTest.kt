/*
 * Drives the Discover tab under Robolectric: it switches the main pager to page 3, waits for a
 * role list, and checks that more than one category tab exists. It then taps the first role and
 * checks that a ChatDetailNewActivity intent was started, building that activity from the intent.
 * A question is sent through AppStart.chatIn, and the stored rows of the returned session are
 * searched for the role's reply. Last, it opens the chat menu and waits for its third item to
 * show.
 */
package mivatia.ai.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import chat.storage.ConvDao
import com.drake.brv.utils.models
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.chat.ChatDetailNewActivity
import mivatia.ai.ui.discover.DiscoverFragment
import mivatia.ai.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Discover tab shows the role categories and their roles; a role opens its chat, which answers a typed question. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun discoverShowsTheCategoriesAndTheirRolesAndARoleOpensItsChat() {
        val main = AppStart.loggedIn()
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // The false argument switches pages without smooth scrolling, so the Discover page is
        // current at once.
        shell.requireView().findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(3, false)
        var list: RecyclerView? = null
        assertTrue(AppStart.runUntil {
            val discover = shell.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()
            // The role list lives in a child fragment of DiscoverFragment, so each child's view is
            // searched for rv_roles; list is kept outside the lambda for the tap below.
            list = discover?.childFragmentManager?.fragments?.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rv_roles) }
            // Both halves are needed: models holding a RoleInfo means data arrived, and a nonzero
            // childCount means rows are laid out, since getChildAt(0) is used next.
            list?.models?.any { it is RoleInfo } == true && (list?.childCount ?: 0) > 0
        })
        val discover = shell.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        assertTrue(discover.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.tabCount > 1)

        list!!.getChildAt(0).findViewById<View>(R.id.role_name)!!.performClick()
        AppStart.runUntil { shadowOf(main).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent; if none was started it is null and the class
        // name check fails.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChatDetailNewActivity::class.java.name, intent?.component?.className)

        // the chat screen takes a typed question and shows that role's reply to it
        val chat = Robolectric.buildActivity(ChatDetailNewActivity::class.java, intent).setup().get()
        assertTrue(AppStart.runUntil { chat.roleInfo != null && chat.currentChatFragment()?.view != null })
        val session = AppStart.chatIn(chat.window.decorView, chat.currentChatFragment()!!, "Tell me about the ocean waves")
        // Role 2 marks the reply rows; first throws if the session stored no reply.
        val reply = runBlocking { ConvDao.getInstance().getAllBySession(session.id) }.first { it.role == 2 }
        // The content is the failure message so a wrong reply is visible; for a role named Mira
        // the reply must begin with "*Mira " and mention ocean.
        assertTrue(reply.content, reply.content.startsWith("*${chat.roleInfo!!.name} ") && reply.content.contains("ocean"))
        // the page tells the screen it has history: the menu offers Clear chat
        chat.findViewById<View>(R.id.menuIcon)!!.performClick()
        // The third menu row becoming visible is what shows the chat reported its history.
        assertTrue(AppStart.runUntil(20) { chat.findViewById<RecyclerView>(R.id.manage_views)?.findViewHolderForAdapterPosition(2)?.itemView?.visibility == View.VISIBLE })
    }
}
