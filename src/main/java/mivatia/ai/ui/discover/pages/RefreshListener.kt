package mivatia.ai.ui.discover.pages

import android.app.Activity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pull-to-refresh listener of a page that only loads more (RoleTagSearchActivity turns refresh
 * off): a refresh has nothing to reload there, so it is ended at once. [activity] is the page.
 */
class RefreshListener(private val activity: Activity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.finishRefresh()
    }
}
