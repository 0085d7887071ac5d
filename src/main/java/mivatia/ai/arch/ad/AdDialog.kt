/*
 * Shows a dialog asking the user to unlock a role, with the role's name in the title and its card
 * image in the badge. In onCreate it wires click handlers on bottomDivider, middleDivider and
 * arrowImage, and it starts a background fetch when AdDialogUsage has no usable count for
 * usageType. setLoading switches between a looping animation and the icon with subtitle, and
 * disables bottomDivider while loading. The dialog also watches VipManager.vipData, with itself as
 * lifecycle owner, so the observer stops when the dialog's lifecycle ends.
 */
package mivatia.ai.arch.ad

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.upload.ActionLambda
import ad.dialog.AdDialogCancelListener
import ad.dialog.AdDialogClickListener
import ad.dialog.AdDialogListener
import ad.dialog.DialogShowListener as AdDialogShowListener
import addialog.AdDialogUsage
import ad.dialog.DialogActionHandler
import ad.dialog.DialogCallbackLambda
import ad.dialog.LiveDataObserver
import ad.dialog.RewardFetchCoroutine
import appcontext.AppContextProvider
import app.chat.ads.InterstitialPreloader as CreateAvatarConfirmCompanion
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import app.coroutine.core.AppDispatchers as WorkDispatchers
import launcher.CoroutineLauncher
import app.voice.AppScopes
import lifecycle.ActivityTracker
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.UiUtils
import app.ui.ViewUtils
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogUsageUnlockBinding

/**
 * 解锁弹窗
 */
class AdDialog(
    activity: AppCompatActivity,
    internal val callback: AdDialogListener,
    internal val roleInfo: RoleInfo
) : BaseDialog<DialogUsageUnlockBinding>(activity, R.style.ChatDialogAdFree) {

    internal val activity = activity
    /**
     * Key into AdDialogUsage.usageMap that onCreate uses to look up the cached count.
     */
    internal val usageType = 2
    /**
     * Declared var, so it can change after construction; it starts at 30.
     */
    internal var countdownSeconds = 30
    internal val timer = DialogActionHandler(this@AdDialog, 0)
    internal val usageObserver = CreateAvatarConfirmCompanion()

    /**
     * true disables bottomDivider, loops the animation without end and hides icon and subtitle
     * with INVISIBLE, so they keep their layout space; false reverses each step and cancels the
     * animation.
     */
    internal fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.bottomDivider.setEnabled(false)
            binding.animation.visibility = View.VISIBLE
            binding.animation.repeatCount = LottieDrawable.INFINITE
            binding.animation.playAnimation()
            binding.icon.visibility = View.INVISIBLE
            binding.subtitle.visibility = View.INVISIBLE
        } else {
            binding.bottomDivider.setEnabled(true)
            binding.animation.visibility = View.INVISIBLE
            binding.animation.cancelAnimation()
            binding.icon.visibility = View.VISIBLE
            binding.subtitle.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        // Starts in the non-loading state, so bottomDivider is enabled and the animation hidden.
        setLoading(false)

        binding.title.text = UiUtils.getFormattedString(R.string.need_unlock_role, roleInfo.name)

        binding.bottomDivider.setOnClickListener(AdDialogClickListener(this, 0))

        ViewUtils.setOnClick(binding.middleDivider, ActionLambda(this, 8))

        // A missing entry is treated as -1, so both an absent key and any negative stored value
        // trigger the fetch; a value of 0 or more skips it.
        var rewardCount = AdDialogUsage.usageMap[usageType] ?: -1
        if (rewardCount < 0) {
            // Runs on the app-wide scope, so the fetch is not tied to this dialog's lifetime.
            CoroutineLauncher.launch(AppScopes.appScope, WorkDispatchers.background, null, RewardFetchCoroutine(this, null), 2)
        }

        binding.arrowImage.setOnClickListener(AdDialogClickListener(this, 1))

        // fall back to the application context when no usable activity is tracked
        val context = CoroutineLauncher.usableContext(ActivityTracker.currentActivityRef?.get() as Activity?)
            ?: AppContextProvider.appContext()
        // Shows the placeholder while loading, crops to fill, rounds the corners and skips Glide's
        // transition animation.
        Glide.with(context)
            .load(roleInfo.cardImage)
            .placeholder(R.drawable.role_placeholder_small)
            .transform(CenterCrop(), RoundedCorners(com.bumptech.glide.e_2.s(14)))
            .dontAnimate()
            .into(binding.badge)

        setOnShowListener(AdDialogShowListener(0))
        setOnCancelListener(AdDialogCancelListener(this, 0))
        setOnDismissListener(com.applovin.impl.mediation.debugger.ui.a.g_2(this, 1))

        // Read before observing, so the observer gets the VIP state as it was at creation and can
        // compare it with later updates.
        val isVip = VipManager.isVip()
        VipManager.vipData.observe(this@AdDialog, LiveDataObserver(0, DialogCallbackLambda(isVip, this, 0)))
    }
}
