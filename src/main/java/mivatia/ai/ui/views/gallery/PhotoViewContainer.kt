package mivatia.ai.ui.views.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import app.gallery.OnDragChangeListener
import app.gallery.PhotoDragCallback

/**
 * Frame around the preview pager that lets the user drag the photo vertically; a drag past
 * [releaseThreshold] closes the preview (see PhotoDragCallback), a shorter one slides back.
 */
class PhotoViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The dragged content, the first child (the pager). */
    @JvmField
    var contentView: View = this

    /** Farthest the content may move up or down, in px. */
    @JvmField
    var maxDragDistance: Int = (resources.displayMetrics.density * 300).toInt()

    /** Drag distance past which a release closes the preview, in px. */
    @JvmField
    var releaseThreshold: Int = (resources.displayMetrics.density * 80).toInt()

    @JvmField
    var dragListener: OnDragChangeListener? = null

    @JvmField
    val dragHelper: ViewDragHelper = ViewDragHelper.create(this, PhotoDragCallback(this))

    /** Set while the show transition runs: no drag may start. */
    @JvmField
    var locked: Boolean = false

    /** Set while the close transition runs: all touches are swallowed. */
    @JvmField
    var blockTouch: Boolean = false

    private var downY = 0f
    private var downX = 0f

    fun setOnDragChangeListener(listener: OnDragChangeListener?) {
        dragListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) contentView = getChildAt(0)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (contentView === this) contentView = child
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (blockTouch) return true
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (locked || contentView === this) return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragHelper.processTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(ev.x - downX)
                val dy = Math.abs(ev.y - downY)
                // Only a mostly vertical move of a single finger is taken from the pager.
                if (ev.pointerCount == 1 && dy > dragHelper.touchSlop && dy > dx * 2) {
                    dragHelper.shouldInterceptTouchEvent(ev)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked || contentView === this) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        super.computeScroll()
        if (dragHelper.continueSettling(false)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }
}
