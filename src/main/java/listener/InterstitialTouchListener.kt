package listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.lanbelor.ads.avazusdk.interstitial.InterstitialActivity

/**
 * Touch feedback on a control of the house interstitial ([kind] 2: the close button): the view
 * dims while pressed and comes back on release or cancel. The touch is not consumed, so the
 * view's click listener still receives the tap.
 */
class InterstitialTouchListener(
    private val activity: InterstitialActivity,
    private val kind: Int,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (activity.isFinishing) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.alpha = PRESSED_ALPHA
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        return false
    }

    private companion object {
        const val PRESSED_ALPHA = 0.5f
    }
}
