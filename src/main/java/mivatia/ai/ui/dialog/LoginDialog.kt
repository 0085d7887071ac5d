package mivatia.ai.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import analytics.EventTracker
import app.dialog.BaseBottomSheetDialog
import app.login.AuthManager
import app.login.AuthSnapshot
import app.login.LoginButtonAction
import app.login.LoginFallbackAction
import app.ui.ViewUtils
import app.ui.setDebouncedClickListener
import com.airbnb.lottie.LottieAnimationView
import mivatia.ai.databinding.DialogLoginBinding
import kotlin.jvm.internal.Ref
import mivatia.ai.R

class LoginDialog(
    context: Context,
    onLoginBlock: LoginButtonAction,
    onLoginCancel: LoginFallbackAction
)
    : BaseBottomSheetDialog<DialogLoginBinding>(context, R.color.color_1c1d21, 2, 0) {

    internal val onLoginBlock: (LoginDialog) -> Unit = onLoginBlock
    private val onLoginCancel: () -> Unit = onLoginCancel

    var loadingView: LottieAnimationView? = null
    var imageView: AppCompatImageView? = null
    var tipView: AppCompatTextView? = null

    var loginInProgress = false

    /**
     * The form [AuthManager.showLoginDialog] opens the dialog with: a successful login reaches
     * [callback] with the signed-in user, and [onDismissCallback] runs where an attempt ends without
     * a login (a failed sign-in, or the fallback when no attempt was handled).
     */
    constructor(context: Context, callback: ILoginCallback, onDismissCallback: () -> Unit) :
        this(context, callback, onDismissCallback, Ref.BooleanRef())

    private constructor(
        context: Context,
        callback: ILoginCallback,
        onDismissCallback: () -> Unit,
        handled: Ref.BooleanRef
    ) : this(
        context,
        LoginButtonAction(context, { user ->
            // The sign-in and register flow carries no signature and no token, so those two are
            // passed empty; suid is the server user id of a registered user (stored by AuthManager).
            callback.onLoginClick((user as? AuthSnapshot)?.state ?: AuthManager.getSuid(), "",
                user.id, "", user.nickname, user.avatar)
        }, handled, onDismissCallback),
        LoginFallbackAction(handled, onDismissCallback)
    )

    /** Receives the user of a successful login. */
    interface ILoginCallback {
        fun onLoginClick(suid: Int, sign: String, uid: String, token: String, nickname: String, avatarUrl: String)
    }

    /**
     * Marks the login as running and shows the looping loading animation in place of the image and
     * the tip (undone by LoginResultHandler when the login fails).
     */
    fun playAnim() {
        loginInProgress = true
        imageView?.visibility = View.INVISIBLE
        tipView?.visibility = View.INVISIBLE
        loadingView?.let { ViewUtils.setHidden(it, false) }
        loadingView?.repeatCount = -1
        loadingView?.playAnimation()
    }

    override fun bindView(binding: DialogLoginBinding) {
        (binding as DialogLoginBinding).apply {
            loadingView = lottieAnimation
            imageView = iv2
            tipView = tv1

            iv.setDebouncedClickListener {
                cancel()
            }
            option.setDebouncedClickListener {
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
