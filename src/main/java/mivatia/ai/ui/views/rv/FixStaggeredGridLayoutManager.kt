/*
 * Adds error tolerance to HoverStaggeredGridLayoutManager. Layout, scroll-state and scroll calls
 * go through try/catch; any Exception is swallowed and recoverFromError is called.
 * recoverFromError posts a w_2 runnable to the attached RecyclerView. The adapter and RecyclerView
 * references come from onAdapterChanged and onAttachedToWindow.
 */
package mivatia.ai.ui.views.rv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.layoutmanager.HoverStaggeredGridLayoutManager
import com.google.firebase.messaging.w_2

class FixStaggeredGridLayoutManager : HoverStaggeredGridLayoutManager {

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Orientation defaults to VERTICAL.
     */
    constructor(spanCount: Int, orientation: Int = VERTICAL) : super(spanCount, orientation)

    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Stays null until onAttachedToWindow; until then recoverFromError posts nothing.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        adapter = newAdapter
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        adapter = view.adapter
        recyclerView = view
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            recoverFromError()
        }
    }

    override fun onScrollStateChanged(state: Int) {
        try {
            super.onScrollStateChanged(state)
        } catch (e: Exception) {
            recoverFromError()
        }
    }

    /**
     * After a failure it reports that 0 pixels were scrolled.
     */
    override fun scrollHorizontallyBy(pixelsDiff: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollHorizontallyBy(pixelsDiff, recycler, state)
        } catch (e: Exception) {
            recoverFromError()
            0
        }
    }

    override fun scrollVerticallyBy(pixelsDiff: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollVerticallyBy(pixelsDiff, recycler, state)
        } catch (e: Exception) {
            recoverFromError()
            0
        }
    }

    fun recoverFromError() {
        // post defers the runnable to a later main-thread pass, after the failing layout or scroll
        // call has returned.
        recyclerView?.post(w_2(this, 28))
    }
}
