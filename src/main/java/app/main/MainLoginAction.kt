/*
 * Kind 0 runs the fragment's authLogin. Any other kind builds a SetCharGenderDialog whose callback
 * runs authLogin through a kind-0 action, and returns that dialog to the caller.
 */
package app.main

import android.app.Activity
import appcontext.AppContextProvider
import lifecycle.ActivityTracker
import launcher.CoroutineLauncher
import mivatia.ai.ui.dialog.SetCharGenderDialog
import mivatia.ai.ui.main.MainFragment

// 登录或登录弹窗触发入口。
class MainLoginAction(
    private val mainFragment: MainFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                mainFragment.authLogin()
                Unit
            }
            else -> {
                val context = CoroutineLauncher.usableContext(ActivityTracker.topActivity?.get() as Activity?)
                    ?: AppContextProvider.appContext()
                val f = MainLoginAction(mainFragment, 0)
                SetCharGenderDialog(context, f::invoke)
            }
        }
    }

}
