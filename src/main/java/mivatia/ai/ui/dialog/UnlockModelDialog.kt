/*
 * Unlock dialog that configures its window and sizes three banner images to equal widths. It
 * forwards the first image's click to the unlock callback and the unlock text's click to
 * SettingsLambda, and sets a cancel listener. It observes VipManager.vipData with itself as
 * lifecycle owner and dismisses once the data reports VIP. The width split runs at once if the
 * content layout is already measured; otherwise it runs on the first layout change.
 */
package mivatia.ai.ui.dialog

import ad.dialog.AdDialogCancelListener
import ad.dialog.LiveDataObserver
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.ads.gate.VipManager
import app.chat.reply.AdapterHolder
import app.settings.SettingsLambda
import app.ui.setDebouncedClickListener
import mivatia.ai.R
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogUnlockModelBinding

class UnlockModelDialog(
    context: Activity, val mode: Int, callback: AdapterHolder
) : BaseDialog<DialogUnlockModelBinding>(context, R.style.DialogTransparentTheme) {

    val callback: UnlockCallback = callback

    /**
     * Read once at construction, so later VIP changes do not update it; only the vipData observer
     * reacts to them.
     */
    val unlocked: Boolean = VipManager.isVip()

    override fun canDismiss(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()

        // split the banner width evenly among the three images, minus their horizontal margins
        val contentLayout = binding.contentLayout
        // Widths are only valid once the layout has been measured and no new layout is pending;
        // otherwise the same computation waits for the next layout pass.
        if (contentLayout.isLaidOut && !contentLayout.isLayoutRequested) {
            val w = contentLayout.width
            // The left and right margins of the third, second and fourth image are subtracted in
            // turn; a layout param that is not a MarginLayoutParams subtracts zero.
            val iconW0 = binding.thirdImage.getLayoutParams().let { param ->
                w - ((param as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin }
                    ?: 0)
            }
            val iconW1 = iconW0 - binding.secondImage.getLayoutParams().let { param ->
                (param as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin }
                    ?: 0
            }
            val iconW2 = iconW1 - binding.fourthImage.getLayoutParams().let { param ->
                (param as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin }
                    ?: 0
            }
            // Example: width 900 with 12px left and right margins on each image gives 900 − 72 =
            // 828, so each image gets 276; a fractional quotient is truncated by toInt.
            val iconW = iconW2 / 3f
            binding.thirdImage.updateLayoutParams {
                width = iconW.toInt()
            }
            binding.secondImage.updateLayoutParams {
                width = iconW.toInt()
            }
            binding.fourthImage.updateLayoutParams {
                width = iconW.toInt()
            }
        } else {
            contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so the listener runs only on the first layout change.
                    v.removeOnLayoutChangeListener(this)
                    val w = contentLayout.width
                    val iconW0 = binding.thirdImage.getLayoutParams().let { param ->
                        w - ((param as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin }
                            ?: 0)
                    }
                    val iconW1 = iconW0 - binding.secondImage.getLayoutParams().let { param ->
                        (param as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin }
                            ?: 0
                    }
                    val iconW2 = iconW1 - binding.fourthImage.getLayoutParams().let { param ->
                        (param as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin }
                            ?: 0
                    }
                    val iconW = iconW2 / 3f
                    binding.thirdImage.updateLayoutParams {
                        width = iconW.toInt()
                    }
                    binding.secondImage.updateLayoutParams {
                        width = iconW.toInt()
                    }
                    binding.fourthImage.updateLayoutParams {
                        width = iconW.toInt()
                    }
                }
            })
        }

        binding.firstImage.setDebouncedClickListener {
            callback.onUnlockClick()
        }
        binding.unlockText.setDebouncedClickListener { SettingsLambda.chatProAlertClick(it) }

        setOnCancelListener(AdDialogCancelListener(this, 6))

        // A VIP value closes the dialog; the observer is tied to the dialog's lifecycle.
        VipManager.vipData.observe(this, LiveDataObserver<VipData> {
            if (it.isVip) {
                dismiss()
            }
        })
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
