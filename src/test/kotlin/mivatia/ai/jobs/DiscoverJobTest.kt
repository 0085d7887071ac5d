package mivatia.ai.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.utils.models
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: the Discover tab shows the role categories and their roles; a role opens its chat. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun discoverShowsTheCategoriesAndTheirRolesAndARoleOpensItsChat() {
        val main = AppStart.loggedIn()
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        shell.requireView().findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(3, false)
        var list: RecyclerView? = null
        assertTrue(AppStart.runUntil {
            val discover = shell.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()
            list = discover?.childFragmentManager?.fragments?.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rv_roles) }
            list?.models?.any { it is RoleInfo } == true && (list?.childCount ?: 0) > 0
        })
        val discover = shell.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        assertTrue(discover.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.tabCount > 1)

        list!!.getChildAt(0).findViewById<View>(R.id.role_name)!!.performClick()
        AppStart.runUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ChatDetailNewActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
