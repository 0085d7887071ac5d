package mivatia.ai.ui.discover.pages

import android.content.Context
import android.graphics.drawable.Animatable
import android.widget.ImageView

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

import java.util.concurrent.TimeUnit

import mivatia.ai.R

/**
 * This header matches LoadingHeaderView except for the ordinal that makes the image visible.
 */
class DiscoverRefreshHeader(content: Context) :
    SimpleComponent(content, null, 0),
    RefreshHeader {
    val progressImage: ImageView

    init {
        inflate(getContext(), R.layout.item_discover_refresh_header, this)
        progressImage = findViewById(R.id.iv_progress)
        // A null interpolator makes the rotation linear, so the image turns at a steady speed
        // instead of easing in and out.
        progressImage.animate().setInterpolator(null)
    }

    /**
     * Function Details:
     * - Description: Show the progress image and start its animation
     * - Parameters:
     *   * @param refreshLayout: Refresh layout
     *   * @param height: Height
     *   * @param maxDragHeight: Max drag height
     */
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        progressImage.visibility = VISIBLE

        if (progressImage.drawable !is Animatable) {
            // For drawables that cannot animate themselves, the view is rotated 100 × 360 = 36000
            // degrees over 100 seconds. That is one turn per second for up to 100 seconds.
            progressImage.animate()
                .rotation(100 * 360f)
                .setDuration(TimeUnit.SECONDS.toMillis(100))
        } else if (progressImage.drawable is Animatable) {
            (progressImage.drawable as Animatable).start()
        }
    }

    /**
     * Function Details:
     * - Description: Stop the progress animation
     * - Parameters:
     *   * @param refreshLayout: Refresh layout
     *   * @param finished: Finished flag
     * - Return: 0
     */
    override fun onFinish(refreshLayout: RefreshLayout, finished: Boolean): Int {
        val animProgress = progressImage.drawable

        // Only the kind of animation that a() started is stopped. An Animatable is stopped only if
        // it is still running.
        if (animProgress is Animatable) {
            if (animProgress.isRunning) {
                animProgress.stop()
            }
        } else {
            progressImage.animate().cancel()
        }

        return 0
    }

    /**
     * Function Details:
     * - Description: Start the progress animation in the same way as a()
     * - Parameters:
     *   * @param refreshLayout: Refresh layout
     *   * @param height: Height
     *   * @param maxDragHeight: Max drag height
     */
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        onStartAnimator(refreshLayout, height, maxDragHeight)
    }

    /**
     * Function Details:
     * - Description: Handle state changed, update progress image visibility
     * - Parameters:
     *   * @param refreshLayout: Refresh layout
     *   * @param oldState: Old state
     *   * @param newState: New state
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Switch by the ordinal of RefreshState
        when (newState.ordinal) {
            // Ordinals follow the declaration order of RefreshState, so adding or reordering enum
            // values changes which state reaches this branch. Other states leave the visibility as
            // it was.
            1 -> {
                progressImage.visibility = VISIBLE
            }
            0 -> {
                progressImage.visibility = GONE
            }
            else -> {}
        }
    }

    /**
     * Function Details:
     * - Description: Handle detached from window, cleanup animations
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The view animation and the drawable animation are both stopped, since a() may have
        // started either one.
        progressImage.animate().cancel()

        val drawable = progressImage.drawable
        if (drawable is Animatable && drawable.isRunning) {
            drawable.stop()
        }
    }
}
