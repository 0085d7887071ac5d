package refreshlistener

/** Pull-to-refresh callback of SmartRefreshLayout ([com.scwang.smart.refresh.layout.listener.OnRefreshListener]). */
typealias RefreshCallback = com.scwang.smart.refresh.layout.listener.OnRefreshListener
