package ui

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.disableChangeAnimations
import app.ui.setDebouncedClickListener

/**
 * Runs [block] when the view is clicked; rapid repeated clicks trigger it only once.
 */
fun View.doWithOnAsyncTrigger(block: () -> Unit) {
    setDebouncedClickListener { block() }
}

/** The colour [id] resolved against this context's theme. */
@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Default set-up of a list whose rows are rebound in place: item change animations are turned
 * off, so a rebind does not flash the row.
 */
fun RecyclerView.applyDefaults() {
    disableChangeAnimations()
}

/**
 * Watches the soft keyboard of [window] from construction on; [onChange] gets whether the
 * keyboard is open and its height in pixels. Its result is not used.
 */
class KeyboardWatcher(
    activity: Activity,
    window: Window,
    private val onChange: (Boolean, Int) -> Boolean,
) {
    init {
        app.ui.KeyboardVisibilityWatcher(activity) { visible, height -> onChange(visible, height) }
            .setupWindow(window)
    }
}

/**
 * Keeps a ViewPager2 (or other scrolling parent) that hosts this list from taking over a drag the
 * list should get: from the touch down on, the parents are asked not to intercept; once the finger
 * has moved past the touch slop, they get the gesture back only when it runs more across the
 * list's scroll direction than along it.
 */
fun RecyclerView.fixViewPager2SensitivityOptimized() {
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        private var startX = 0f
        private var startY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = Math.abs(e.x - startX)
                    val dy = Math.abs(e.y - startY)
                    if (dx > touchSlop || dy > touchSlop) {
                        val vertical = rv.layoutManager?.canScrollVertically() ?: true
                        val alongList = if (vertical) dy >= dx else dx >= dy
                        rv.parent?.requestDisallowInterceptTouchEvent(alongList)
                    }
                }
            }
            return false
        }
    })
}
