/*
 * Shows a promotional banner only to non-VIP users; a tap opens a model switch dialog or the VIP
 * shop. While the view is attached it observes VipManager.vipData. Each non-VIP update shows the
 * view and subscribes the countdown observer to CountdownPrefs.finishTimeLiveAlias, and detaching
 * removes both subscriptions. The host must call setScope before the countdown can run, and
 * bondRoleId is what the switch dialog receives.
 */
package app.promote

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import analytics.EventTracker
import app.ads.gate.VipManager
import app.prefs.CountdownPrefs
import app.prefs.UserPrefs
import app.ui.ViewUtils
import launcher.CoroutineLauncher
import ve.i0_2
import ve.n1_2
import mivatia.ai.R
import mivatia.ai.arch.billing.Scene
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.databinding.LayoutPromotePassionBinding
import mivatia.ai.ui.dialog.RoleModelSwitchDialog
import mivatia.ai.ui.vip.VipShopActivity

class PromotePassionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {
    val binding: LayoutPromotePassionBinding = LayoutPromotePassionBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created lazily; the removeObserver call on detach creates it if it was never used.
     */
    private val countdownObserver by lazy { PromotePassionObserver(this, 1) }
    private val vipObserver = PromotePassionObserver(this, 0)
    var bondRoleId: Int = 0
    var countdownJob: n1_2? = null

    init {
        setBackgroundResource(R.drawable.shape_b_ff7161_0_t_16)
        orientation = VERTICAL
        setPadding(
            com.bumptech.glide.e_2.s(12),
            com.bumptech.glide.e_2.s(8),
            com.bumptech.glide.e_2.s(8),
            com.bumptech.glide.e_2.s(8)
        )

        ViewUtils.clickWithTrigger(this) {
            onPassionClick()
        }
        ViewUtils.clickWithTrigger(binding.passionText) {
            onPassionClick()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isInEditMode skips the LiveData subscription inside the layout editor.
        if (!isInEditMode) {
            VipManager.vipData.observeForever(vipObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            VipManager.vipData.removeObserver(vipObserver)
            // Both observers are added with observeForever, so they must be removed here or they
            // keep this view reachable after it leaves the window.
            CountdownPrefs.finishTimeLiveAlias.removeObserver(countdownObserver)
        }
    }

    private fun onPassionClick() {
        EventTracker.trackEventChecked("chat_passion_message_click", null)
        // VIP users, and users whose paid_model_usage pref is non-zero, get the model switch
        // dialog; everyone else goes to the VIP shop.
        if (VipManager.isVip() || UserPrefs.store.getInt("paid_model_usage", 0) != 0) {
            // If no activity can be found, the tap does nothing.
            val activity = context?.let { CoroutineLauncher.findActivity(it) } ?: return
            RoleModelSwitchDialog(activity, bondRoleId).show()
        } else {
            VipShopActivity.openVipShop(Scene.PROMOTE_PASSION)
        }
    }

    fun setScope(scope: i0_2) {
        setTag(R.id.CoroutineScope, scope)
    }

    companion object {
        @JvmStatic
        fun onVipDataChanged(view: PromotePassionView, value: VipData) {
            if (value.isVip) {
                view.visibility = GONE
            } else {
                view.visibility = VISIBLE
                // LiveData ignores observeForever for an observer already added this way, so
                // repeated non-VIP updates add no duplicates.
                CountdownPrefs.finishTimeLiveAlias.observeForever(view.countdownObserver)
            }
        }
    }
}
