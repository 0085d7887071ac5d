/*
 * Shows one category's roles as a pull-to-refresh, load-more list backed by a fragment-scoped
 * RoleListViewModel. On view creation it wires the adapter, the retry button, the refresh
 * callbacks and the LiveData observers. It then shows a spinner and runs a first reload once the
 * fragment is resumed. The view model's roles replace the adapter models, and its emptyState
 * switches between the list and the error container. Its refreshing and loadingMore flags disable
 * the matching gestures, and load-more is gated by the view model's isEnd and isLoading flags.
 */
package mivatia.ai.ui.discover.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withResumed
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.ui.disableChangeAnimations
import app.ui.setDebouncedClickListener
import kotlinx.coroutines.launch
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleCategory
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.FragmentRoleListBinding
import mivatia.ai.databinding.MergeExploreLoadingBinding
import mivatia.ai.ui.views.rv.FixStaggeredGridLayoutManager

class RoleListFragment : MivaTiaBaseFragment<FragmentRoleListBinding>() {

    /**
     * This is read once, on first use, from the arguments set by newInstance; it throws if the
     * arguments or the category entry are missing.
     */
    internal val category: RoleCategory by lazy {
        val arg = requireArguments().getParcelable(ARG_CATEGORY) as RoleCategory
        arg
    }

    /**
     * This is scoped to this fragment, so each category page keeps its own paging state.
     */
    internal val viewModel: RoleListViewModel by viewModels()

    /**
     * This is non-null only between onCreateView and onDestroyView, so every use goes through a
     * safe call.
     */
    private var loadBinding: MergeExploreLoadingBinding? = null

    /**
     * This runs on the fragment's lifecycleScope, so it is cancelled if the fragment is destroyed
     * mid-call.
     */
    internal fun goChatDetail(info: RoleInfo) {
        lifecycleScope.launch {
            exploreRoleClick(this@RoleListFragment, info)
        }
    }

    internal fun showEmptyLoading() {
        loadBinding?.let {
            it.viewLoading.visibility = View.VISIBLE
            val animate = it.loadingImage.animate()
            animate.setInterpolator(null);
            // With no interpolator the motion is linear: 36000 degrees over 100000 ms is one full
            // turn per second, for 100 seconds.
            animate.rotation(360 * 100f)
                .setDuration(100 * 1000)
        }
    }

    /**
     * The animation is cancelled before the view is hidden, so no rotation keeps running
     * off-screen.
     */
    internal fun hideEmptyLoading() {
        loadBinding?.let {
            it.loadingImage.animate().cancel()
            it.viewLoading.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // The loading views are bound from the same root, so they live inside the fragment's own
        // layout.
        loadBinding = MergeExploreLoadingBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The spinner is stopped before the binding is dropped, because afterwards
        // hideEmptyLoading can no longer reach it.
        hideEmptyLoading()
        loadBinding = null
    }

    override fun onViewCreate(binding: FragmentRoleListBinding, savedInstanceState: Bundle?) {
        binding.rvRoles.run {
            disableChangeAnimations()

            // A span count of 1 makes the staggered grid a single column.
            layoutManager = FixStaggeredGridLayoutManager(1).apply {
                scrollEnabled = true
                reverseLayout = false
            }

            setup {

                addType<RolePagesPlaceholder>(
                    R.layout.item_explore_loading,
                )

                addType<ExploreRoleDefaultItem>(
                    R.layout.item_role_default,
                )

                addType<ExploreRoleBigItem>(
                    R.layout.item_role_big,
                )

                addType<ExploreRoleSmallItem>(
                    R.layout.item_role_small,
                )

                // A role's card shows its name and intro.
                onBind {
                    // Placeholder and other non-RoleInfo models skip the text binding.
                    val role = getModelOrNull<RoleInfo>() ?: return@onBind
                    findView<TextView>(R.id.role_name).text = role.name
                    findView<TextView>(R.id.role_desc).text = role.briefIntro
                }

                onClick(
                    R.id.role_action_icon,
                    R.id.role_avatar,
                    R.id.role_name,
                    R.id.role_desc,
                    R.id.role_image,
                ) {
                    // A tap on any of the five views opens the chat; models that are not a
                    // RoleInfo are ignored.
                    val dataModel = getModelOrNull<RoleInfo>() ?: return@onClick
                    goChatDetail(dataModel)
                }
            }
        }

        binding.tvTryAgain.setDebouncedClickListener {
            // The retry runs only while the loading binding exists; the reload is handed to
            // launchDelay with 100.
            loadBinding?.loadingImage?.run {
                lifecycleScope.launchDelay({
                    viewModel.reload(category.id)
                }, 100)
            }
        }

        // Each emission replaces the adapter's whole model list rather than appending to it.
        viewModel.roles.observe(viewLifecycleOwner) {
            binding.rvRoles.bindingAdapter.models = it
        }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            // The change is deferred until the view lifecycle is resumed; pull-to-refresh is
            // disabled while refreshing is true.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                binding.refreshLayout.isEnabled = !it
            }
        }

        // An ExploreEmptyPage shows the error container in place of the list, and any other value
        // also stops the spinner.
        viewModel.emptyState.observe(viewLifecycleOwner) {
            binding.rvRoles.visibility =
                if (it is ExploreEmptyPage) View.GONE else View.VISIBLE
            binding.errorContainer.visibility =
                if (it is ExploreEmptyPage) View.VISIBLE else View.GONE
            if (it !is ExploreEmptyPage) {
                hideEmptyLoading()
            }
        }

        viewModel.loadingMore.observe(viewLifecycleOwner) {
            // While loadingMore is true the load-more footer is disabled.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                binding.refreshLayout.setEnableLoadMore(!it)
            }
        }

        binding.refreshLayout.apply {
            //x() 初始化下拉刷新 header
            setRefreshHeader(
                DiscoverRefreshHeader(
                    requireContext(),
                )
            )
            //w() 初始化上拉加载 header
            setRefreshFooter(LoadingHeaderView(requireContext()))
            //l0 = 上拉加载的事件
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // 避免重复触发操作，刷新状态的时候刷新loading
                    if (viewModel.isEnd) {
                        viewModel.loadingMoreSource.value = false
                        return
                    }

                    // isLoading is shared with reload, so a load-more that arrives while a load is
                    // pending is dropped.
                    if (viewModel.isLoading) {
                        return
                    }
                    // The flag is set before launching, so a second callback in the same frame is
                    // also rejected.
                    viewModel.isLoading = true
                    // The loader runs in viewModelScope, so it outlives this view and is tied to
                    // the view model.
                    viewModel.viewModelScope.launch(
                        block = RoleListPageLoader(viewModel, category.id, null)
                    )
                }

            })

            //u() 下拉刷新的事件
            setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A pull restarts from page 0 with a new seed for this category.
                    viewModel.reload(category.id)
                }
            })
        }

        // The spinner is visible right away, before the first reload is allowed to run.
        showEmptyLoading()
        lifecycleScope.launch {
            // The first load waits until the fragment reaches the resumed state.
            withResumed {
                viewModel.reload(category.id)
            }
        }
    }

    companion object {
        private const val ARG_CATEGORY = "arg_category"

        /** A page for one category; the category travels in the arguments under ARG_CATEGORY. */
        fun newInstance(category: RoleCategory): RoleListFragment {
            val fragment = RoleListFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_CATEGORY, category) }
            return fragment
        }
    }
}
