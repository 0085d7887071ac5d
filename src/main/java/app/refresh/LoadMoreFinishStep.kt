package app.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The step that runs when the load-more finish animation ends (AnimatorCallback kind 7): its
 * [finisher] says which layout finished loading and whether no more data is left.
 */
class LoadMoreFinishStep(@JvmField val finisher: Finisher) {
    class Finisher(
        @JvmField val layout: SmartRefreshLayout,
        @JvmField val noMoreData: Boolean
    )
}
