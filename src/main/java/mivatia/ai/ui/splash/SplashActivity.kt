/*
 * Routes each app launch and always finishes itself. A first launch goes straight to MainActivity.
 * A later launch first logs a hot-start check and closes a top activity that is not one of the
 * app's base activities. A logged-in, non-VIP user not launched from history then gets
 * HotSplashActivity with no transition; in every other case MainActivity starts only if this
 * activity is the task root. startRouter receives the launch intent before any of this decision is
 * made.
 */
package mivatia.ai.ui.splash

import app.prefs.UserPrefs
import lifecycle.ActivityTracker
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.util.MultiRoleHandler as LaunchIntentHandler
import appcontext.AppContextProvider
import context.VipNavigator as AppHelper
import app.context.NavigationEventHelper
import app.ads.gate.VipManager
import mivatia.ai.MivaTiaApplication
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityMainBinding
import mivatia.ai.ui.MainActivity

class SplashActivity : MivaTiaBaseActivity<ActivityMainBinding>() {

    @JvmField
    val startRouter = LaunchIntentHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = MivaTiaApplication.appContext
        val isFirstLaunch = AppContextProvider.isFirstLaunch()

        startRouter.handleLaunchIntent(intent)

        val shouldStartMain = if (!isFirstLaunch) {
            val hasLoggedIn = UserPrefs.hasLogged()
            val isVip = VipManager.isVip()
            // The platform sets FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY when the task is relaunched
            // from the recents screen.
            val launchedFromHistory = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
            NavigationEventHelper.logHotStartCheck(launchedFromHistory, !hasLoggedIn, isVip)

            // Close a top activity that is not one of the app's own screens
            val topActivity = ActivityTracker.currentActivity()
            if (topActivity != null && topActivity !is MivaTiaBaseActivity<*>) {
                topActivity.finish()
            }

            // For example, a logged-in, non-VIP user opening from the launcher gets the hot
            // splash, while the same user coming from recents falls through to the isTaskRoot
            // check.
            if (!launchedFromHistory && hasLoggedIn && !isVip) {
                AppHelper.setSplashShown()
                NavigationEventHelper.logHotStartShow()
                startActivity(Intent(this, HotSplashActivity::class.java))
                // Android 14 and later use overrideActivityTransition; older versions use
                // overridePendingTransition. Zero resources mean no animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    overrideActivityTransition(
                        OVERRIDE_TRANSITION_OPEN,
                        0,
                        0
                    )
                } else {
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, 0)
                }
                // false, because HotSplashActivity decides on its own whether to start
                // MainActivity.
                false
            } else isTaskRoot
        } else {
            true
        }

        if (shouldStartMain) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Reached on every path, so this activity never stays in the back stack.
        finish()
    }
}
