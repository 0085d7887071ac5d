/*
 * Routes LoginDialog clicks by kind, ignoring all of them while loginInProgress is set.
 */
package mivatia.ai.ui.dialog

import android.view.View
import app.ui.ViewUtils

/**
 * Click handler of [LoginDialog]: kind 0 cancels, any other kind starts the login.
 */
class ScrollDialogClickAction(
    private val holder: LoginDialog,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The cast throws if the argument is not a View.
        onClick(p1 as View)
    }

    fun onClick(view: View) {
        when (kind) {
            0 -> if (!holder.loginInProgress) {
                holder.cancel()
            }
            else -> if (!holder.loginInProgress) {
                // Set before onLoginBlock runs, so any further taps, cancel included, are ignored
                // from here on.
                holder.loginInProgress = true
                holder.imageView?.visibility = View.INVISIBLE
                holder.tipView?.visibility = View.INVISIBLE
                holder.loadingView?.let { ViewUtils.setHidden(it, false) }
                // A repeat count of -1 keeps the loading animation looping.
                holder.loadingView?.repeatCount = -1
                holder.loadingView?.playAnimation()
                holder.onLoginBlock(holder)
            }
        }
    }
}
