/*
 * Opens the role-creation screen from the navigation bar when an AuthUser is delivered, but only
 * while the fragment has a host; otherwise a network-error toast is shown.
 */
package app.main

import android.app.Activity
import appcontext.AppContextProvider
import lifecycle.ActivityTracker
import launcher.CoroutineLauncher
import app.login.AuthUser
import app.ui.UiUtils
import mivatia.ai.R
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.role.create.RoleCreateActivity

// 创建角色入口跳转。
class CreateRoleNavigator(
    private val mainFragment: MainFragment
): (AuthUser) -> Unit {

    override fun invoke(p1: AuthUser) {
        if (mainFragment.host != null)  {
            // The intent is built with the top tracked Activity when usable, else the application
            // Context, but the start still goes through the fragment.
            val context = CoroutineLauncher.usableContext(ActivityTracker.topActivity?.get() as Activity?)
                ?: AppContextProvider.appContext()
            mainFragment.startActivity(
                RoleCreateActivity.newIntent(context, RoleCreateActivity.From.NAVIGATION_BAR)
            )
        } else {
            UiUtils.showToast(R.string.common_network_error)
        }
    }

}
