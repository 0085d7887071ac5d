package ui

import android.app.Activity
import android.content.Context
import android.view.View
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
