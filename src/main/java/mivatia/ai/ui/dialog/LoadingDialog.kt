/*
 * Loading dialog that ignores touches outside it and loops its animation without end. When it
 * leaves the window it notifies the caller through detachCallback.
 */
package mivatia.ai.ui.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import mivatia.ai.R
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : BaseDialog<DialogLoadingBinding>(context, R.style.DialogTransparentTheme) {

    /**
     * Set by the caller; null means no one is notified on detach.
     */
    var detachCallback: (() -> Unit)? = null

    override fun handleBack() {
        // skip when the dialog is already showing
        if (isShowing)
            return

        super.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        binding.animationView.apply {
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs after the base detach handling.
        detachCallback?.invoke()
    }
}
