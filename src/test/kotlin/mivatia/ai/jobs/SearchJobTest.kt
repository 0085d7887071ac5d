package mivatia.ai.jobs

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.discover.DiscoverFragment
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.role.search.RoleSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: the Discover search box opens the role search, which finds roles by keyword. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun discoverSearchBoxFindsRolesByKeyword() {
        val main = AppStart.loggedIn()
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        shell.requireView().findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(3, false)
        var discover: DiscoverFragment? = null
        AppStart.runUntil { discover = shell.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull(); discover?.view != null }
        discover!!.openSearch()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RoleSearchActivity::class.java.name, intent?.component?.className)

        val search = Robolectric.buildActivity(RoleSearchActivity::class.java, intent).setup().get()
        val input = search.findViewById<EditText>(R.id.et_search)!!
        input.setText("  captain ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppStart.runUntil { (search.viewModel.roles.value as? List<*>)?.isNotEmpty() == true })
        val names = (search.viewModel.roles.value as List<*>).map { (it as RoleInfo).name }
        assertTrue(names.toString(), names.all { it.contains("captain", ignoreCase = true) })
    }
}
