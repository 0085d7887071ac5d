package mivatia.ai.jobs

import android.view.View
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.chat.role.RoleDetailActivity
import mivatia.ai.ui.role.search.RoleTagSearchActivity
import mivatia.ai.ui.views.selection.SelectionTextView
import mivatia.ai.ui.views.selection.SensitiveTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The home card's info opens the role's details page; a tag there opens its tag search. */
@RunWith(RobolectricTestRunner::class)
class RoleDetailJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun theDetailsPageShowsTheRoleAndATagOpensItsSearch() {
        val main = AppStart.loggedIn()
        val home = AppStart.homeTab(main)
        home.requireView().findViewById<View>(R.id.divider)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RoleDetailActivity::class.java.name, intent?.component?.className)
        val role = BundleCompat.getParcelable(intent.extras!!, "extra_role_info", RoleInfo::class.java)!!

        // the page keeps its content as tall as its scroll view on every layout, which asks for
        // the next layout (a device does this on every frame): frames stop so that idling ends
        ShadowChoreographer.setPaused(true)
        val page = Robolectric.buildActivity(RoleDetailActivity::class.java, intent).setup().get()
        assertEquals(page.getString(R.string.role_detail_title, role.createBy), page.findViewById<TextView>(R.id.tv_creator).text.toString())
        val intro = page.findViewById<SensitiveTextView>(R.id.tv_intro)
        assertTrue(AppStart.runUntil { intro.text.toString() == role.briefIntro })
        assertEquals(role.firstMessage, page.findViewById<SelectionTextView>(R.id.tv_prologue).lastSource)
        val tags = page.findViewById<RecyclerView>(R.id.rv_tags)
        assertTrue(AppStart.runUntil { tags.childCount == role.tags.size })
        val first = tags.getChildAt(0) as TextView
        assertEquals(role.tags[0].name, first.text.toString())

        first.performClick()
        val search = shadowOf(page).nextStartedActivity
        assertEquals(RoleTagSearchActivity::class.java.name, search?.component?.className)
        assertEquals(role.tags[0].name, search.getStringExtra("extra_tag"))
    }
}
