/*
 * Connects an ad dialog's callbacks to two optional hooks and credits a claimed reward. onAdStart
 * calls onShown and onAdStop calls onClosed. When onAdClosed reports a claim, it calls RewardUser
 * on the IO dispatcher and, on success, adds the reward to stored usage, may preload another
 * reward ad, and calls onShown again on the main thread.
 */
package app.chat.reply

import context.VipNavigator as AdHelper
import ad.dialog.AdDialogListener as AdListener
import app.prefs.UserPrefs
import app.user.api.RewardUser
import app.voice.AppScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivatia.ai.R
import mivatia.ai.arch.ad.AdDialog

class AdDialogListener(
    val onShown: (() -> Unit)?,
    val onClosed: (() -> Unit)?,
) : AdListener {

    override fun onAdDismissRequested(dialog: AdDialog) {
        dialog.dismiss()
    }

    override fun onAdStart() {
        onShown?.invoke()
    }

    override fun onAdLoadStart() {
    }

    override fun onAdClosed(
        dialog: AdDialog,
        claim: Boolean,
        num: Int,
        reward: Int,
    ) {
        if (claim) {
            AppScopes.appScope.launch(Dispatchers.IO) {
                val response = RewardUser(num).invoke()
                if (response.success) {
                    UserPrefs.setUsage(UserPrefs.getUsage() + reward)
                    // The check reads usage after the addition. With usage 15 and a reward of 5,
                    // the total is 20, so no preload happens.
                    if (UserPrefs.getUsage() < 20) {
                        AdHelper.preloadRewardAd()
                    }

                    withContext(Dispatchers.Main) {
                        onShown?.invoke()
                    }
                } else {
                    response.toastNoNetwork(R.string.tips_claim_failed)
                }
            }
        }
    }

    override fun onAdStop() {
        onClosed?.invoke()
    }
}
