/*
 * Opens the tag search screen for one tag as a logged-in user and waits until the role list shows
 * that tag's roles. It then hands the same open activity a second tag through newIntent and checks
 * that the list and the title switch to it. Rows appear only once the local server's answer is
 * bound, so each check polls until it holds.
 */
package mivatia.ai.jobs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.context.NavigationEventHelper
import mivatia.ai.R
import mivatia.ai.ui.role.search.RoleTagSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Role search by tag (the screen a role's tag chip opens). */
@RunWith(RobolectricTestRunner::class)
class TagSearchJobTest {
    @get:Rule
    val server = LocalServerRule()

    /**
     * Reads only the rows laid out as children right now; a child without a tv_name view is
     * dropped by mapNotNull.
     */
    private fun rowNames(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    @Test
    fun aTagShowsItsRolesAndASecondTagToo() {
        AppStart.loggedIn()
        val app = RuntimeEnvironment.getApplication()
        val tags = Robolectric.buildActivity(
            RoleTagSearchActivity::class.java, NavigationEventHelper.createRoleTagSearchIntent(app, "Explorer")
        ).setup()
        val list = tags.get().findViewById<RecyclerView>(R.id.rv_roles)!!
        // Sorted, so the order of the rows returned does not matter.
        assertTrue(AppStart.runUntil { rowNames(list).sorted() == listOf("Captain Lira", "Mira Starwatch") })
        // another tag chip reaches the open screen as a new intent
        tags.newIntent(NavigationEventHelper.createRoleTagSearchIntent(app, "Calm"))
        // The list was found before the new intent, so the screen has to refill its existing list.
        assertTrue(AppStart.runUntil { rowNames(list).sorted() == listOf("Orin the Gardener", "Sable") })
        assertEquals("Calm", tags.get().findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }
}
