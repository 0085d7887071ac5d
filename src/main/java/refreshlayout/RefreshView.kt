package refreshlayout

/** The refresh layout handed to load-more/refresh callbacks: SmartRefreshLayout's [com.scwang.smart.refresh.layout.api.RefreshLayout]. */
typealias RefreshView = com.scwang.smart.refresh.layout.api.RefreshLayout
