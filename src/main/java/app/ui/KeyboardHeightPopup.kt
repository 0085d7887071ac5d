/*
 * Shows a zero-width, full-height transparent popup over the window's root view, which shrinks
 * when the soft keyboard appears because of the adjust-resize input mode. Each global layout that
 * changes the popup's height triggers a keyboard height computation. On API 30 and above, the
 * height comes from the IME insets minus a visible bottom navigation bar. Below that, it is the
 * largest height seen minus the current one. The result goes to listener, with a flag for whether
 * it exceeds 30% of the screen. The popup is shown once the root view is attached and has a window
 * token, and it is dismissed on detach.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import app.conversation.db.LogUtils
import mivatia.ai.R

/** Invisible popup that derives the keyboard height from its own layout height */
class KeyboardHeightPopup(
    private val context: Context,
    private val window: Window,
    private val listener: (ScrollEvent) -> Unit
) : PopupWindow(context), ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {

    /**
     * Never changes and is passed as the first ScrollEvent field.
     */
    private val mode = 0

    private val rootView by lazy {
        window.decorView.rootView
    }

    private val contentLayout by lazy {
        FrameLayout(context).also {
            it.setBackgroundColor(UiUtils.getColor2(context, R.color.transparent))
            it.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }
    }

    private var lastHeight = 0
    /**
     * Only grows, so below API 30 the keyboard height is the tallest layout seen minus the current
     * one. For example, a maximum of 2000 with 1200 now gives 800.
     */
    private var maxHeight = 1

    init {
        setContentView(contentLayout)
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = LayoutParams.MATCH_PARENT

        setBackgroundDrawable(ColorDrawable(0))
        // A view that is already attached gets no attach callback, so the attach logic runs here
        // directly.
        if (rootView.isAttachedToWindow)
            onViewAttachedToWindow(rootView)
        rootView.addOnAttachStateChangeListener(this)
    }

    override fun onGlobalLayout() {
        val currentHeight = contentLayout.height
        if (currentHeight > maxHeight)
            maxHeight = currentHeight
        LogUtils.log(this, "${contentLayout.height}", 4)
        if (currentHeight != lastHeight) {
            lastHeight = currentHeight
            var keyboardHeight: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = window.windowManager.currentWindowMetrics
                val insets = metrics.windowInsets
                keyboardHeight = insets.getInsets(WindowInsets.Type.ime()).bottom

                val navigationHeight = insets.getInsets(WindowInsets.Type.navigationBars()).bottom
                if (insets.isVisible(WindowInsets.Type.navigationBars()) && insets.getInsets(
                        WindowInsets.Type.navigationBars()
                    ).bottom > 0
                ) {
                    keyboardHeight = Math.max(keyboardHeight - navigationHeight, 0)
                }

            } else {
                keyboardHeight = maxHeight - currentHeight
            }
            // For example, on a 2000 px screen the threshold is 600, so a height of 800 counts as
            // visible.
            val visible = keyboardHeight > UiUtils.getScreenHeight() * 0.3f
            listener(ScrollEvent(mode, keyboardHeight, currentHeight, visible))
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        contentLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
        if (isShowing)
            return
        if (rootView.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        dismiss()
    }
}
