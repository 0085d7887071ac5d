/*
 * Guide overlay that plays a Lottie animation over a dimmed, touch-through window and closes
 * itself when the animation ends.
 */
package mivatia.ai.ui.dialog

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import com.airbnb.lottie.LottieDrawable
import app.conversation.db.LogUtils
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogScrollBottomBinding
import mivatia.ai.R

class GuideScrollBottomDialog(
    activity: Activity,
) : BaseDialog<DialogScrollBottomBinding>(activity, R.style.PromoDialogTheme) {


    /**
     * Listeners are dropped first so nothing left on the animation can call dismiss() again while
     * the dialog closes.
     */
    override fun dismiss() {
        binding.animationView.removeAllAnimatorListeners()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.log(this, "${lifecycle.currentState}", 4)
        configureWindow()
        // FLAG_NOT_TOUCHABLE lets touches pass to the window behind, so the guide never blocks the
        // screen.
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        window?.setDimAmount(0.45F)
        binding.animationView.run {
            // One repeat means two runs in total before onAnimationEnd fires and dismisses.
            repeatCount = 1
            repeatMode = LottieDrawable.RESTART
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            playAnimation()
        }
    }
}
