package refreshlistener

/** Load-more callback of SmartRefreshLayout ([com.scwang.smart.refresh.layout.listener.OnLoadMoreListener]). */
typealias LoadMoreCallback = com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
