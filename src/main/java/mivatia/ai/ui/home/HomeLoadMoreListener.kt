package mivatia.ai.ui.home

import com.nukc.loadmorelayout.LoadMoreLayout

/** "Load more" of the home role list: loads [fragment]'s next page (see MateHomeFragment.refreshRoleList). */
class HomeLoadMoreListener(@JvmField val fragment: MateHomeFragment) : LoadMoreLayout.OnLoadMoreListener {

    override fun onLoadMore() {
        MateHomeFragment.refreshRoleList(fragment)
    }
}
