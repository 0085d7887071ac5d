package mivatia.ai.jobs

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import mivatia.ai.R
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.discover.DiscoverFragment
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.role.create.auto.CreatingDialog
import mivatia.ai.ui.role.search.RoleSearchActivity
import mivatia.ai.ui.role.search.SearchHistory
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Role search by keyword: results, history, "create with AI". */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @get:Rule
    val server = LocalServerRule()

    private fun searchFor(search: RoleSearchActivity, text: String) {
        val input = search.findViewById<EditText>(R.id.et_search)!!
        input.setText(text)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun rowNames(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    @Test
    fun keywordSearchListsRolesKeepsTheKeywordAndOffersAiOnNoMatch() {
        val main = AppStart.loggedIn()
        val search = openSearch(main)
        // the recommended roles land after the first page, which lists the same role
        server.server.setRouteDelayMs("/role/recommend", 300)
        searchFor(search, "  captain ")
        val list = search.findViewById<RecyclerView>(R.id.rv_roles)!!
        assertTrue(AppStart.runUntil { rowNames(list).isNotEmpty() })
        assertTrue(AppStart.runUntil { server.server.answeredCount("/role/recommend") > 0 })
        AppStart.runUntil(10) { false }
        // each role is listed once
        assertEquals(listOf("Captain Lira"), rowNames(list))
        server.server.setRouteDelayMs("/role/recommend", 0)
        assertFalse(search.findViewById<View>(R.id.layout_searching)!!.isShown)

        list.getChildAt(0).findViewById<View>(R.id.click_view)!!.performClick()
        assertTrue(AppStart.runUntil { shadowOf(search).peekNextStartedActivity() != null })
        assertTrue(shadowOf(search).nextStartedActivity.component!!.className.contains("ChatDetail"))

        // the keyword went into the search history: the search screen, opened again, lists it
        search.finish()
        val again = openSearch(main)
        val history = again.findViewById<RecyclerView>(R.id.rv_history)!!
        assertTrue(AppStart.runUntil {
            (0 until history.childCount).any { (history.getChildAt(it) as TextView).text.toString() == "captain" }
        })

        // a keyword nothing matches offers creating the role with AI
        searchFor(again, "zzqx nothing like this")
        val noMatch = again.findViewById<RecyclerView>(R.id.rv_roles)!!
        assertTrue(AppStart.runUntil { noMatch.childCount == 1 && noMatch.getChildAt(0).id == R.id.custom_role })
        // the row is not covered by the empty-result text
        assertFalse(again.findViewById<View>(R.id.layout_empty)!!.isShown)
        noMatch.getChildAt(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is CreatingDialog && dialog.isShowing)
        // closing the creating dialog stops its run
        dialog.findViewById<View>(R.id.close_icon)!!.performClick()
        assertTrue(AppStart.runUntil { !dialog.isShowing })
    }
}

/** The search history lists earlier keywords in rows that wrap; what does not fit is left out. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun aLongHistoryShowsTheRowsThatFitAndNothingElse() {
        // forty earlier searches: more than the history's five rows hold
        val phrases = (1..40).map { "ships of the sea $it" }
        SearchHistory.historyStore.encode("history_list", Gson().toJson(phrases))
        val search = openSearch(AppStart.loggedIn())
        val history = search.findViewById<RecyclerView>(R.id.rv_history)!!
        assertTrue(AppStart.runUntil { history.childCount > 0 })
        // once the rows are full the rest are left out; every phrase still on the list has its place
        assertTrue((0 until history.childCount).all { history.getChildAt(it).width > 0 })
    }
}

/** The Discover search box opens the role search; returns the search screen. */
private fun openSearch(main: MainActivity): RoleSearchActivity {
    val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    shell.requireView().findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(3, false)
    var discover: DiscoverFragment? = null
    AppStart.runUntil { discover = shell.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull(); discover?.view != null }
    discover!!.openSearch()
    val intent = shadowOf(main).nextStartedActivity
    assertEquals(RoleSearchActivity::class.java.name, intent?.component?.className)
    return Robolectric.buildActivity(RoleSearchActivity::class.java, intent).setup().get()
}
