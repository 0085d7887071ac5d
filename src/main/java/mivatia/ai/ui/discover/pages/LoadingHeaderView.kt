/*
 * Loading indicator for a SmartRefreshLayout, registered as a RefreshFooter, that inflates
 * item_loading_header and drives its iv_progress image. Starting or releasing shows the image and
 * spins it. A drawable that is Animatable runs its own animation; any other drawable is rotated by
 * the view's animator. onFinish and detaching stop the spinner, and state changes only toggle
 * visibility.
 */
package mivatia.ai.ui.discover.pages

import android.content.Context
import android.graphics.drawable.Animatable
import android.widget.ImageView

import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

import java.util.concurrent.TimeUnit

import mivatia.ai.R

class LoadingHeaderView(content: Context) :
    SimpleComponent(content, null, 0),
    RefreshFooter {
    val progressImage: ImageView

    init {
        inflate(getContext(), R.layout.item_loading_header, this)
        progressImage = findViewById(R.id.iv_progress)
        // A null interpolator makes the underlying ValueAnimator use linear timing, so the
        // rotation turns at a constant speed.
        progressImage.animate().setInterpolator(null)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        progressImage.visibility = VISIBLE

        if (progressImage.drawable !is Animatable) {
            // Rotating to 36000 degrees over 100000 ms gives one full turn (360 degrees) per 1000
            // ms.
            progressImage.animate()
                .rotation(100 * 360f)
                .setDuration(TimeUnit.SECONDS.toMillis(100))
        } else if (progressImage.drawable is Animatable) {
            (progressImage.drawable as Animatable).start()
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, finished: Boolean): Int {
        val animProgress = progressImage.drawable

        if (animProgress is Animatable) {
            if (animProgress.isRunning) {
                animProgress.stop()
            }
        } else {
            progressImage.animate().cancel()
        }

        return 0
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        onStartAnimator(refreshLayout, height, maxDragHeight)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // 按RefreshState的序号切换进度图的显示
        when (newState.ordinal) {
            // Ordinals follow RefreshState's declaration order, so 11 and 0 match whichever
            // constants sit at those positions. Any other state leaves visibility as it is.
            11 -> {
                progressImage.visibility = VISIBLE
            }
            0 -> {
                progressImage.visibility = GONE
            }
            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unlike onFinish, this cancels the rotation even when the drawable is Animatable, and it
        // also stops a running drawable.
        progressImage.animate().cancel()

        val drawable = progressImage.drawable
        if (drawable is Animatable && drawable.isRunning) {
            drawable.stop()
        }
    }
}
