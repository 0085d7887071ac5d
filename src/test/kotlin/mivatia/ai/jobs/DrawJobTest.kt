package mivatia.ai.jobs

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.utils.models
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.chat.draw.DrawActivity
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

/** Job 8: a drawing role's chat is the draw screen, where a prompt sent is drawn by the server. */
@RunWith(RobolectricTestRunner::class)
class DrawJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun aDrawingRoleOpensTheDrawScreen() {
        val draw = DrawScreen.open()
        assertTrue(AppStart.runUntil { draw.binding.textView2.text.toString() == "Iris the Painter" })
    }
}

/** The way to the draw screen: Discover, the category that lists the drawing role, its row. */
object DrawScreen {
    const val DRAWING_ROLE = 1007

    fun open(): DrawActivity {
        val main = AppStart.loggedIn()
        val intent = tapDrawingRoleOnDiscover(main)
        assertEquals(DrawActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(DrawActivity::class.java, intent).setup().get()
    }

    fun tapDrawingRoleOnDiscover(main: MainActivity): android.content.Intent {
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        shell.requireView().findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(3, false)
        var pager: ViewPager2? = null
        assertTrue(AppStart.runUntil {
            val discover = shell.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()
            pager = discover?.view?.let { find(it, ViewPager2::class.java) }
            (pager?.adapter?.itemCount ?: 0) > 1
        })
        var row: View? = null
        for (page in 0 until pager!!.adapter!!.itemCount) {
            pager!!.setCurrentItem(page, false)
            AppStart.runUntil(30) {
                val discover = shell.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
                row = discover.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_roles) }
                    .firstNotNullOfOrNull { rv ->
                        val at = rv.models?.indexOfFirst { (it as? RoleInfo)?.roleId == DRAWING_ROLE } ?: -1
                        if (at >= 0) rv.findViewHolderForAdapterPosition(at)?.itemView else null
                    }
                row != null
            }
            if (row != null) break
        }
        row!!.findViewById<View>(R.id.role_name)!!.performClick()
        AppStart.runUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity
    }

    fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }
}
