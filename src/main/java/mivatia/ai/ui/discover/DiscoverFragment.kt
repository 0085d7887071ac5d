/*
 * Builds the discover page: a search bar, a tab strip over a ViewPager2 of role categories, and a
 * loading overlay bound into the search container. onCreateView binds the overlay, onViewCreate
 * wires the click handlers and the tab indicator and starts the first tab load, and onDestroyView
 * stops the overlay animation before dropping its binding. Tab loading runs in a lifecycle
 * coroutine, and tabs holds the category list that scrollToTab searches. A custom indicator
 * drawable follows pager scrolling by interpolating between neighbouring tab views.
 */
package mivatia.ai.ui.discover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import app.time.TemporalQueryImpl
import kotlinx.coroutines.launch
import app.async.ActionRunnable
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleCategory
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.FragmentDiscoverBinding
import mivatia.ai.databinding.MergeExploreLoadingBinding
import mivatia.ai.ui.role.search.RoleSearchActivity
import mivatia.ai.ui.role.search.RoleSearchNavigator
import mivatia.ai.ui.role.search.SearchHints
import app.ui.setDebouncedClickListener
import app.discover.ui.IndicatorDrawable
import app.discover.ui.LoadTabsCoroutine

class DiscoverFragment : MivaTiaBaseFragment<FragmentDiscoverBinding>() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * late calls do nothing.
     */
    private var loadBinding: MergeExploreLoadingBinding? = null

    var tabs: List<RoleCategory> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // The overlay is bound from the existing clSearch view of the main binding, so it shares
        // that view's lifetime.
        _binding?.let {
            loadBinding = MergeExploreLoadingBinding.bind(it.clSearch)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the endless rotation while loadBinding still exists; nulling it first would turn
        // this call into a no-op and leave the animator running.
        hideEmptyLoading()
        loadBinding = null
    }

    fun openSurvey() {
        val ctx = context ?: return
        val intent = TemporalQueryImpl.createSurveyIntent(
            ctx,
            "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=pp_url&entry.YOUR_ENTRY_ID=",
            true
        )
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        val b = _binding ?: return
        // Each resume shows a random hint from SearchHints.hints; random() throws
        // NoSuchElementException if that list is empty.
        b.editSearch.setText(SearchHints.hints.random())
    }

    override fun onViewCreate(binding: FragmentDiscoverBinding, savedInstanceState: Bundle?) {
        binding.titleLayout.addStatusBarTopPadding()
        binding.imageSearch.setDebouncedClickListener {
            openSurvey()
        }
        binding.textLabel.setDebouncedClickListener {
            loadData()
        }
        binding.editSearch.setDebouncedClickListener {
            openSearch()
        }
        // Clicks on the bar and on the text field both open the search screen with the field's
        // current text.
        binding.layoutContent.setDebouncedClickListener {
            openSearch()
        }
        setupTabIndicator(binding.tabLayout, binding.viewPager, binding.tabLayout.context)
        binding.textDesc.visibility = View.GONE
        binding.imageSearch.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
        loadData()
    }

    fun openSearch() {
        val view = _binding ?: return
        RoleSearchNavigator.start(
            requireActivity(),
            view.layoutContent,
            RoleSearchActivity.From.DISCOVER,
            view.editSearch.text.toString()
        )
    }

    fun loadData() {
        // Runs in the fragment's lifecycleScope, so the load is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { LoadTabsCoroutine(this@DiscoverFragment)() }
    }

    private fun setupTabIndicator(tab: TabLayout, pager: ViewPager2, context: Context) {
        val indicatorColor = context.getColor(R.color.color_navigation_indicator_bg)
        val customIndicator = IndicatorDrawable(context, indicatorColor)
        // The indicator setup is posted to the tab strip's message queue rather than run here, so
        // it runs after this call returns.
        tab.post(ActionRunnable(23, tab, customIndicator))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Called on every scroll frame, so the indicator moves with the pager instead of
                // jumping on page selection.
                updateIndicator(tab, customIndicator, position, positionOffset)
            }
        })
    }

    /**
     * Example: the current tab spans 0 to 100 and the next spans 100 to 260, at offset 0.5. This
     * gives left 50, right 180 and centre 115, halfway between the centres 50 and 180. On the last
     * tab there is no next view, so the indicator sits exactly on the current tab.
     */
    private fun updateIndicator(
        tabLayout: TabLayout,
        indicator: IndicatorDrawable,
        position: Int,
        offset: Float
    ) {
        if (tabLayout.tabCount == 0) return
        val currentTab = tabLayout.getTabAt(position) ?: return
        val nextTab = tabLayout.getTabAt(position + 1)
        val currentView = currentTab.view
        val nextView = nextTab?.view
        val currentStart = currentView.left.toFloat()
        val currentEnd = currentView.right.toFloat()
        val currentCenter = currentStart + (currentEnd - currentStart) / 2
        if (nextView != null) {
            val nextStart = nextView.left.toFloat()
            val nextEnd = nextView.right.toFloat()
            val nextCenter = nextStart + (nextEnd - nextStart) / 2
            // Interpolate the indicator between the current and the next tab
            indicator.leftBound = (nextStart - currentStart) * offset + currentStart
            indicator.rightBound = (nextEnd - currentEnd) * offset + currentEnd
            indicator.centerX = (nextCenter - currentCenter) * offset + currentCenter
            indicator.invalidateSelf()
        } else {
            indicator.leftBound = currentStart
            indicator.rightBound = currentEnd
            indicator.centerX = currentCenter
            indicator.invalidateSelf()
        }
        tabLayout.invalidate()
    }

    fun scrollToTab(filterId: Int) {
        val v = _binding ?: return
        // The category's index in tabs is used as the pager position; an unknown id or a destroyed
        // view leaves the pager unchanged.
        val index = tabs.indexOfFirst { it.id == filterId }
        if (index == -1) return
        v.viewPager.setCurrentItem(index, false)
    }

    fun showEmptyLoading() {
        loadBinding?.apply {
            viewLoading.isVisible = true
            loadingImage.run {
                animate().setInterpolator(null)
                // Targets 36000 degrees over 100000 ms, one turn per second, so the spinner keeps
                // turning until hideEmptyLoading cancels it.
                animate().rotation(100.0F * 360.0F).setDuration(100_000L)
            }
        }
    }

    fun hideEmptyLoading() {
        loadBinding?.apply {
            loadingImage.animate().cancel()
            viewLoading.isVisible = false
        }
    }

    companion object {
        /** Arguments for a new page; this page reads none, so the bundle is empty. */
        fun newArguments(): android.os.Bundle = android.os.Bundle()

        @JvmStatic
        internal fun applyTabIndicator(tab: TabLayout, drawable: IndicatorDrawable) {
            tab.setSelectedTabIndicator(drawable)
            // Bounds come from the tab strip's current width and height, so the strip must already
            // be laid out for them to be non-zero.
            drawable.setBounds(0, 0, tab.width, tab.height)
        }
    }
}
