/*
 * Handles the preview's chat-now click. It finds the role-creation host and logs a login-status
 * event when the flow came from search. It then asks for authentication, passing a ViewClickLambda
 * with type 2, whose invoke calls fragment.next().
 */
package mivatia.ai.ui.role.create.ui

import android.view.View
import analytics.EventTracker
import app.login.AuthManager
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost

class CreateClickLambda(
    private val fragment: CreateAvatarPreviewFragment
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        fragment.context?.also { ctx ->
            val host = (fragment.parentFragment as? RoleCreateHost)
                ?: fragment.parentFragment?.parentFragment as? RoleCreateHost
                ?: fragment.activity as? RoleCreateHost
            val from = host?.currentFrom

            if (from == RoleCreateActivity.From.SEARCH) {
                val loginStatus =
                    if (AuthManager.isRegistered()) "1" else "0"
                EventTracker.trackSingle(
                    "create_character_preview_chatnow",
                    "login_status",
                    loginStatus
                )
            }

            // Whether and when the continuation runs is decided by requireAuth.
            AuthManager.requireAuth(ctx, ViewClickLambda(fragment, 2))
        }
    }
}
