/*
 * Draws a chat list whose top band is erased and whose content fades in just below it, with the
 * band height animated by scroll direction. draw renders into an offscreen layer, clears
 * everything above mFadingEdgeSectionHeight, then masks the next fadeGradientHeight pixels with a
 * vertical gradient. DefaultScroller, registered in the constructor, drives that height through
 * setFadingSectionHeight, which invalidates on each change.
 */
package mivatia.ai.ui.views.fade

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.UiUtils
import mivatia.ai.R

class ChatRecyclerView : RecyclerView {
    private val fadePaint: Paint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val fadeGradientHeight: Float = UiUtils.getDimenPixelSize(R.dimen.chat_fade_height).toFloat()
    var fadingLeastHeight: Float = 0.0f
    var mFadingEdgeSectionHeight: Float = 0.0f

    val scrollListener = DefaultScroller()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Clears the skip-draw state so the parent calls the overridden draw instead of only
        // dispatching to children.
        setWillNotDraw(false)
        addOnScrollListener(scrollListener)
    }

    fun setFadingSectionHeight(height: Float) {
        this.mFadingEdgeSectionHeight = height
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // The offscreen layer makes the erase and mask modes below act only on this list's pixels,
        // not on what lies behind it.
        canvas.saveLayer(0.0f, 0.0f, width.toFloat(), height.toFloat(), null)
        super.draw(canvas)
        // 顶部区域完全擦除，其下方一段高度做渐变淡出
        fadePaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
        canvas.drawRect(0.0f, 0.0f, width.toFloat(), mFadingEdgeSectionHeight, fadePaint)
        // DST_IN scales content by the gradient's alpha, which is zero at the band edge because
        // the start color is 0, so items fade in across the gradient band.
        fadePaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
        fadePaint.setShader(
            LinearGradient(
                0.0f,
                mFadingEdgeSectionHeight,
                0.0f,
                mFadingEdgeSectionHeight + fadeGradientHeight,
                0,
                -16711936,
                Shader.TileMode.CLAMP
            )
        )
        canvas.drawRect(
            0.0f,
            mFadingEdgeSectionHeight,
            width.toFloat(),
            mFadingEdgeSectionHeight + fadeGradientHeight,
            fadePaint
        )
        fadePaint.setShader(null)
        canvas.restore()
    }

    /**
     * Events above the band edge are claimed by the list itself, so item views hidden in the
     * erased band do not receive them.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (event == null) {
            super.onInterceptTouchEvent(event)
        } else if (event.y < mFadingEdgeSectionHeight) {
            true
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // A resize drops any animated height back to the resting value.
        mFadingEdgeSectionHeight = fadingLeastHeight
        LinearGradient(
            0.0f,
            mFadingEdgeSectionHeight,
            0.0f,
            mFadingEdgeSectionHeight + fadeGradientHeight,
            0,
            -16711936,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Must only be attached to a ChatRecyclerView; onScrolled casts its argument and throws
     * ClassCastException otherwise.
     */
    class DefaultScroller : RecyclerView.OnScrollListener() {
        private var animator: ValueAnimator? = null
        /**
         * Last dy, reset to 0 on idle, so an animation starts only on the first delta after a
         * direction change or a pause.
         */
        private var scrollDirection: Int = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == 0) {
                this.scrollDirection = 0
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val chatRecyclerView = recyclerView as ChatRecyclerView

            // Example: height 1000 with 50 px padding top and bottom gives 900, so the band grows
            // toward 270 px.
            if (dy > 0) {
                if (scrollDirection <= 0) {
                    val availableHeight = chatRecyclerView.height - chatRecyclerView.paddingTop - chatRecyclerView.paddingBottom
                    animateFade(chatRecyclerView, 0.3f * availableHeight)
                }
            } else if (dy < 0 && scrollDirection >= 0) {
                animateFade(chatRecyclerView, chatRecyclerView.fadingLeastHeight)
            }

            scrollDirection = dy
        }

        fun animateFade(chatRecyclerView: ChatRecyclerView, targetFade: Float) {
            // Cancelling keeps two animators from writing the height at once; starting from the
            // current height makes a reversal continuous.
            animator?.cancel()

            animator = ValueAnimator.ofFloat(chatRecyclerView.mFadingEdgeSectionHeight, targetFade).setDuration(200L).apply {
                addUpdateListener { chatRecyclerView.setFadingSectionHeight(it.animatedValue as Float) }
                addListener(ScrollerAnimatorListener(this@DefaultScroller))
                start()
            }
        }
    }
}
