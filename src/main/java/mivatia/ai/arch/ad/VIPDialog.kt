/*
 * Shows a recharge dialog for a role, with the need_unlock_role text in usageText and the role's
 * card image loaded into icon. onCreate sets the click handlers on footer and badge and attaches
 * show, cancel and dismiss listeners. It then observes VipManager.vipData with the dialog as
 * lifecycle owner, and passes the observer the VIP state read just before it starts observing.
 */
package mivatia.ai.arch.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.upload.ActionLambda
import ad.dialog.DialogShowListener as AdDialogShowListener
import ad.dialog.DialogCallbackLambda
import ad.dialog.LiveDataObserver
import ad.dialog.DialogCancelListener as ShowErrorLambda
import addialog.VipDialogCallback
import appcontext.AppContextProvider
import com.bumptech.glide.Glide
import launcher.CoroutineLauncher
import app.chat.reply.VipAdapterHolder
import lifecycle.ActivityTracker
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.UiUtils
import app.ui.ViewUtils
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogUsageVipBinding

/**
 * 充值弹窗
 */
class VIPDialog(
    activity: Activity,
    callback: VipAdapterHolder,
    internal val roleInfo: RoleInfo
) : BaseDialog<DialogUsageVipBinding>(activity, R.style.ChatDialogAdFree) {

    /**
     * Typed as Context, so code using this field sees only Context members, even though an
     * Activity is passed in.
     */
    internal val activity: Context = activity
    /**
     * The VipAdapterHolder from the constructor is kept under the VipDialogCallback type, which
     * the assignment requires to be a supertype of it.
     */
    internal val callback: VipDialogCallback = callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()

        binding.usageText.text = UiUtils.getFormattedString(R.string.need_unlock_role, roleInfo.name)

        ViewUtils.setOnClick(binding.footer, ActionLambda(this, 9))

        binding.badge.setOnClickListener(com.applovin.impl.a.a.c_2(this, 8))

        // fall back to the application context when no usable activity is tracked
        val context = CoroutineLauncher.usableContext(ActivityTracker.currentActivityRef?.get() as Activity?)
            ?: AppContextProvider.appContext()
        // Uses the same placeholder, crop and rounding as the unlock dialog, but targets icon.
        Glide.with(context)
            .load(roleInfo.cardImage)
            .placeholder(R.drawable.role_placeholder_small)
            .transform(CenterCrop(), RoundedCorners(com.bumptech.glide.e_2.s(14)))
            .dontAnimate()
            .into(binding.icon)

        setOnShowListener(AdDialogShowListener(1))
        setOnCancelListener(ShowErrorLambda(0))
        setOnDismissListener(com.applovin.impl.mediation.debugger.ui.a.g_2(this, 2))

        // Captured before observing, so the observer can tell whether vipData changed from the
        // state at creation.
        val isVip = VipManager.isVip()
        VipManager.vipData.observe(this@VIPDialog, LiveDataObserver(1, DialogCallbackLambda(isVip, this, 1)))
    }
}
