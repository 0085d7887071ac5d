/*
 * Provides an overlay whose icon spins forever from construction until the view is detached. show
 * and hide fade the overlay's alpha over 200 ms, and the shown flag keeps repeated calls from
 * restarting a fade. While visible, the overlay consumes touches, so views beneath it get none.
 */
package com.renrafen.crop

import mivatia.ai.R
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private var shown = false
    private val spinAnimator: ObjectAnimator

    init {
        val icon = ImageView(context)
        // Spins through one full turn per second, restarting at 0 degrees and repeating without
        // end.
        spinAnimator = ObjectAnimator.ofFloat(icon, "rotation", 0f, 360f)

        icon.setImageResource(R.drawable.loading_icon)

        inflate(context, R.layout.common_loading, this)
        val parent = findViewById<ViewGroup>(R.id.loading_stub)
        parent.addView(icon)

        visibility = INVISIBLE

        spinAnimator.repeatMode = ObjectAnimator.RESTART
        spinAnimator.repeatCount = ObjectAnimator.INFINITE
        spinAnimator.interpolator = LinearInterpolator()
        spinAnimator.duration = 1000

        spinAnimator.start()

        // The view starts fully transparent so that the show call fades it in.
        alpha = 0f
        show()
    }

    fun hide() {
        // A fade-out runs only when the overlay is shown. Its end callback clears shown, so a
        // later show fades in again.
        if (shown) {
            ViewCompat.animate(this)
                .alpha(0f)
                .setDuration(200)
                .setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationStart(view: View) {

                    }

                    override fun onAnimationCancel(view: View) {

                    }

                    override fun onAnimationEnd(view: View) {
                        visibility = INVISIBLE
                        shown = false
                    }
                }).start()
        } else {
            visibility = GONE
        }
        visibility = GONE
    }

    fun show() {
        if (!shown) {
            visibility = VISIBLE
            shown = true
            // Clearing the listener keeps an earlier hide's end callback from firing after this
            // show and resetting visibility and shown.
            ViewCompat.animate(this).setListener(null)
            ViewCompat.animate(this)
                .alpha(1f)
                .setDuration(200)
                .start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless spin once the view leaves the window.
        spinAnimator.cancel()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        // Returning true only while VISIBLE consumes touches, so they do not reach views
        // underneath.
        return visibility == VISIBLE
    }
}
