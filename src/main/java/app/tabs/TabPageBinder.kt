package app.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps a [TabLayout] in step with a [ViewPager2]: one tab per page, selection follows swipes and
 * taps, and the tabs are rebuilt when the pager's adapter changes. Each tab's text and view are
 * set up by [configurator].
 */
class TabPageBinder(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val configurator: TabConfigurator,
) {

    /** Sets up the tab at [position] (text, icon, custom view, click handling). */
    fun interface TabConfigurator {
        fun onConfigureTab(tab: TabLayout.Tab, position: Int)
    }

    private var mediator: TabLayoutMediator? = null

    /** Builds the tabs from the pager's current adapter and starts following it. */
    fun attach() {
        detach()
        mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            configurator.onConfigureTab(tab, position)
        }.also { it.attach() }
    }

    /** Stops following the pager and removes the tabs. */
    fun detach() {
        mediator?.detach()
        mediator = null
    }
}
