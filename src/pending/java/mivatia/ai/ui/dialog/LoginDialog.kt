package mivatia.ai.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import analytics.EventTracker
import app.dialog.BaseBottomSheetDialog
import app.login.LoginButtonAction
import app.login.LoginFallbackAction
import app.ui.setDebouncedClickListener
import com.airbnb.lottie.LottieAnimationView
import mivatia.ai.databinding.DialogLoginBinding

class LoginDialog(
    context: Context,
    onLoginBlock: LoginButtonAction,
    onLoginCancel: LoginFallbackAction
)
    : BaseBottomSheetDialog<DialogLoginBinding>(context, 2131099771, 2, 0) {

    private val onLoginBlock: (LoginDialog) -> Unit = onLoginBlock
    private val onLoginCancel: () -> Unit = onLoginCancel

    var loadingView: LottieAnimationView? = null
    var imageView: AppCompatImageView? = null
    var tipView: AppCompatTextView? = null

    var loginInProgress = false

    override fun bindView(binding: ViewBinding) {
        (binding as DialogLoginBinding).apply {
            loadingView = animationView
            imageView = secondImage
            tipView = titleText

            ivClose.setDebouncedClickListener {
                cancel()
            }
            tvEnter.setDebouncedClickListener {
                // The animation starts before the login callback, which receives the dialog
                // itself.
                playAnim()
                onLoginBlock(this@LoginDialog)
            }
        }
    }

    override fun shouldUseCustomStyle(): Boolean = loginInProgress

    override fun expand() {
        super.expand()

        val content = getBinding()!!.main
        // The listener is never removed, so after every layout pass dialog.d().J is set to the
        // content's current height.
        content.viewTreeObserver?.addOnGlobalLayoutListener {
            dialog.behavior.maxHeight = content.height
        }
    }

    /**
     * A page view is tracked each time the dialog is shown.
     */
    override fun onShowed() {
        EventTracker.trackEventChecked("login_pv", null)
    }

    override fun initViews() {
        dialog.apply {
            // Touching outside the sheet cancels it.
            setCanceledOnTouchOutside(true)
            this.behavior.isDraggable = false
        }
    }

    override fun setState(state: Int) {}

    override fun onPrepare() {
        onLoginCancel()
    }
}
