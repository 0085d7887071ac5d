/*
 * Routes values to the Me screen by kind: 0 updates the countdown display from a duration in
 * milliseconds, 1 shows or dismisses the loading dialog, 2 and 3 pass VIP data and the signed-in
 * user to the fragment, and any other kind treats the value as a role update and reloads the
 * character list. Each branch casts param to its expected type, so a mismatched value throws
 * ClassCastException.
 */
package mivatia.ai.ui.me

import android.view.View
import androidx.lifecycle.viewModelScope
import appcontext.AppContextProvider
import com.renrafen.lib.net.NetUtil
import app.events.RoleUpdatedEvent
import kotlinx.coroutines.launch
import app.login.AuthManager as AuthSession
import app.login.AuthUser
import app.roles.RoleRepository
import app.ui.TimeFormatter
import app.ui.UiUtils
import mivatia.ai.R
import mivatia.ai.ui.dialog.LoadingDialogManager

internal class MeFragmentCallback(
    private val fragment: MeFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val timeMillis = param as Long
                val countdownBinding = fragment.countdownBinding
                if (countdownBinding != null) {
                    val progressLayout = countdownBinding.progressLayout
                    if (progressLayout.visibility != View.VISIBLE) {
                        progressLayout.setVisibility(View.VISIBLE)
                    }
                    val formattedTime = TimeFormatter.formatDuration(timeMillis)
                    val timeParts = formattedTime.split(":")
                    // Only a three-part result is shown; if the text were 01:02:03, countdownFirst
                    // gets 01:, countdownThird 02: and countdownSecond 03. Any other shape leaves
                    // the previous digits.
                    if (timeParts.size == 3) {
                        countdownBinding.countdownFirst.setTextIfChanged("${timeParts[0]}:")
                        countdownBinding.countdownThird.setTextIfChanged("${timeParts[1]}:")
                        countdownBinding.countdownSecond.setTextIfChanged(timeParts[2])
                    }
                }
            }
            1 -> {
                val isVisible = param as Boolean
                val context = fragment.context
                if (context != null) {
                    // Without a context the request is dropped, so neither show nor dismiss
                    // happens.
                    if (isVisible) {
                        LoadingDialogManager.show(context)
                    } else {
                        LoadingDialogManager.dismissLoadingLater()
                    }
                }
            }
            2 -> {
                val vipStatus = param as mivatia.ai.arch.net.bean.VipData
                fragment.updateProLayout(vipStatus)
            }
            3 -> {
                val authUser = param as AuthUser
                fragment.updateUserInfo(authUser)
            }
            else -> {
                val event = param as RoleUpdatedEvent
                val viewModel = fragment.viewModel
                // fetchInProgress is shared with MeViewModel.loadChatted, so a role update
                // arriving during a load is skipped and that load's result stands.
                if (!viewModel.fetchInProgress) {
                    viewModel.fetchInProgress = true
                    viewModel.viewModelScope.launch {
                        val result = RoleRepository.refreshRoles(false)
                        // A null result keeps the current list; loadingFlag is cleared either way.
                        if (result != null) {
                            viewModel.characterList.setValue(result)
                        }
                        viewModel.fetchInProgress = false
                        viewModel.loadingFlag.setValue(false)
                        // Unregistered users get no toast; registered users see a connection
                        // message when the network is down and a generic error otherwise.
                        if (AuthSession.isRegistered() && result == null) {
                            if (NetUtil.isNetAvailable(AppContextProvider.getAppContext())) {
                                UiUtils.showToast(R.string.something_went_wrong)
                            } else {
                                UiUtils.showToast(R.string.common_connect_failed_retry)
                            }
                        }
                    }
                }
            }
        }
    }

}
