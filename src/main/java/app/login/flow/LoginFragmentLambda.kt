/*
 * Wraps login screen callbacks as one-argument functions chosen by index. Indexes 0 and 1 take a
 * Boolean: 0 resets the login and 1 finishes it on the main activity. Index 2 handles the start
 * click. It logs in with the device id on the IO dispatcher, stores the account and VIP state, and
 * reports the result back on the main thread. Any other index sets a bar config's color.
 */
package app.login.flow

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogQueue
import app.dialog2.PriorityDialog
import account.AccountStore
import analytics.EventTracker
import api.UserApi
import appcontext.AppContextProvider
import com.renrafen.lib.statistical.privacy.PrivacyManager
import com.facebook.internal.j_2
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import app.voice.AppScopes
import app.user.api.DeviceIdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.CompetingAppsReporter
import startup.StartupHost
import app.ads.gate.VipManager
import mivatia.ai.base.dialog.priority.Page
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.dialog.FillUserInfoDialog
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.splash.LoginFragment
import mivatia.ai.R

class LoginFragmentLambda(
    private val fragment: LoginFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (index) {
            // The cast throws if the argument is not a Boolean, so only these two indexes may be
            // given one.
            0, 1 -> onLoginComplete(arg as Boolean)
            2 -> {
                val handler = fragment.loginHandler
                handler.callback?.invoke(false)
                EventTracker.trackEvent("start_click", null)

                // Consent to data collection is recorded only when the user has not already
                // refused it.
                if (!PrivacyManager.getInstance().isUserRefusedAuthorizeDataCollection(AppContextProvider.context())) {
                    PrivacyManager.getInstance().setUserAgreeAuthorizeDataCollection(
                        handler.context, true)
                }
                // Every result hops back through withContext(Dispatchers.Main), so the handler
                // callbacks always run on the main thread.
                AppScopes.scope.launch(Dispatchers.IO) {
                    val response = UserApi.login(DeviceIdProvider.deviceId())
                    if (response.success) {
                        // A response with no data counts as not VIP.
                        val vip = response.data?.isVip() ?: false
                        AccountStore.saveLoginData(response.data)
                        VipManager.setVip(vip)
                        if (vip) {
                            withContext(Dispatchers.Main) {
                                j_2.g = false
                                handler.resultCallback?.invoke(true)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                j_2.g = false
                                handler.resultCallback?.invoke(false)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            // On failure the callback gets true, the opposite of the false sent at
                            // the click, and a login-failed toast shows.
                            handler.callback?.invoke(true)
                            response.toastNoNetwork(R.string.login_failed)
                        }
                    }
                }
            }
            else -> applyBarColor(arg as BarConfig)
        }
    }

    fun applyBarColor(config: BarConfig) {
        config.color = ContextCompat.getColor(fragment.requireContext(), R.color.color_1c1d21)
    }

    fun onLoginComplete(showAd: Boolean) {
        when (index) {
            0 -> fragment.resetLogin(showAd)
            else -> {
                // The host is searched for in the parent fragment, then the grandparent, then the
                // activity, and the first match wins.
                val host = when {
                    fragment.parentFragment is StartupHost -> fragment.parentFragment as? StartupHost
                    fragment.parentFragment?.parentFragment is StartupHost ->
                        fragment.parentFragment?.parentFragment as? StartupHost
                    fragment.activity is StartupHost -> fragment.activity as? StartupHost
                    else -> null
                }
                if (host != null) {
                    // This cast throws if the host found is not a MainActivity.
                    val activity = host as MainActivity
                    activity.attachFragment(fragment)
                    j_2.c = false
                    val mainfragment =
                        activity.supportFragmentManager.findFragmentByTag(
                            "MainFragment"
                        ) as? MainFragment
                    mainfragment?.onLogFinish()
                    // the gender and age sheet, before the first-start ad it waits for
                    DialogQueue.enqueue(PriorityDialog(6, FillUserInfoDialog(activity, activity.lifecycleScope) {}, 2, Page.MAIN))
                    // The first-start ad loads here only when showAd is false.
                    if (!showAd) {
                        mainfragment?.loadFirstStartAd()
                    }
                    CompetingAppsReporter.reportInstalledRivals()
                    activity.refresh()
                }
            }
        }
    }
}
