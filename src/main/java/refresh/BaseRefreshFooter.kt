package refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.nukc.loadmorelayout.LoadMoreLayout

/**
 * Base of the "load more" footers shown by [LoadMoreLayout] (set with setRefreshView): the layout
 * tells the footer when a load starts ([onLoadMore]), how far the user drags up ([onMove], 0..1 of
 * the footer's height) and when the load ends ([onLoadFinish]). The layout runs its own listener;
 * [loadMoreListener] is a listener the footer itself runs when a load starts (null: none).
 */
open class BaseRefreshFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), LoadMoreLayout.RefreshFooter {

    var loadMoreListener: LoadMoreLayout.OnLoadMoreListener? = null

    override fun onLoadMore() {
        loadMoreListener?.onLoadMore()
    }

    override fun onMove(percent: Float) {
    }

    override fun onLoadFinish() {
    }
}
