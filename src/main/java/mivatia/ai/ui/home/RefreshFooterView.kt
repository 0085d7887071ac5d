/*
 * A load-more footer that shows a progress image while more roles load. onLoadMore asks
 * MateHomeFragment to refresh the role list of the listener's fragment and starts the image
 * spinning; onLoadFinish or detaching from the window stops it. The image spins through its own
 * Animatable drawable when it has one, otherwise through a view rotation.
 */
package mivatia.ai.ui.home

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.e_2
import refresh.BaseRefreshFooter
import mivatia.ai.databinding.MergeCustomRefreshFooterBinding

class RefreshFooterView(
    context: Context
) : BaseRefreshFooter(context, null) {
    private val binding = MergeCustomRefreshFooterBinding.inflate(LayoutInflater.from(context), this)

    init {
        val padding = e_2.s(17)
        setPadding(paddingLeft, padding, paddingRight, e_2.s(17))
        binding.ivProgress.visibility = View.GONE
        // With a null interpolator the view animator uses linear interpolation, so the fallback
        // rotation turns at a steady speed.
        binding.ivProgress.animate().interpolator = null
    }

    override fun onLoadMore() {
        val listener = loadMoreListener
        if (listener != null) {
            // The listener must be a HomeLoadMoreListener; any other type makes this cast throw.
            MateHomeFragment.refreshRoleList((listener as HomeLoadMoreListener).fragment)
        }
        binding.ivProgress.visibility = View.VISIBLE
        val drawable = binding.ivProgress.drawable
        if (drawable is Animatable) {
            drawable.start()
        } else {
            // 36000 degrees over 100000 ms is 100 turns at one per second, so it keeps spinning
            // until onLoadFinish cancels it.
            binding.ivProgress.animate().rotation(36000f).setDuration(1000 * 100)
        }
    }

    override fun onMove(percent: Float) {
        invalidate()
    }

    override fun onLoadFinish() {
        val imageView = binding.ivProgress
        val drawable = imageView.drawable
        if (drawable is Animatable) {
            if (drawable.isRunning) {
                drawable.stop()
            }
        } else {
            imageView.animate().cancel()
        }
        imageView.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val imageView = binding.ivProgress
        imageView.animate().cancel()
        val drawable = imageView.drawable
        if (drawable is Animatable && drawable.isRunning) {
            drawable.stop()
        }
    }
}
