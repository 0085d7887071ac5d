/*
 * One Observer class sends each emission to one of five screens, chosen by the kind passed at
 * construction, and casts the untyped target to match. For kinds 0 and 1 and the fallback, it
 * compares the stored countdown finish time with the clock and either starts that screen's
 * countdown job or shows the expired state. Kinds 2 and 3 instead read the emitted value as a
 * Boolean and queue a text refresh on the global IO scope. Each branch overwrites the job field
 * held by its screen, so the screen only references the newest job.
 */
package mivatia.ai.ui.dialog

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.facebook.internal.r0_2
import callbacks.ResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.CountdownPrefs
import app.voice.AppScopes
import app.ads.gate.VipManager
import app.selection.resetText
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.databinding.ActivityVipShopExBinding
import mivatia.ai.databinding.DialogDiscountBinding
import mivatia.ai.ui.me.MeFragment
import mivatia.ai.ui.me.MeFragmentCallback
import mivatia.ai.ui.views.selection.SelectionTextView
import mivatia.ai.ui.views.selection.SensitiveTextView
import mivatia.ai.ui.vip.VipShopExActivity
import mivatia.ai.ui.vip.VipShopExCallback

/**
 * The target's runtime type must match kind: 0 is DiscountDialog, 1 is MeFragment, 2 is
 * SelectionTextView, 3 is SensitiveTextView, and any other value is VipShopExActivity. A mismatch
 * throws ClassCastException inside onChanged.
 */
class CountdownEndObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any> {
    /**
     * For kinds 0 and 1 and the fallback, value is not read; the emission only triggers a fresh
     * read of the finish time.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val dialog = target as DiscountDialog
                // Remaining time is clamped at zero: a finish time 1000 ms in the past gives
                // -1000, which is stored as 0 and takes the expired branch below.
                var remaining = CountdownPrefs.getFinishTime() - System.currentTimeMillis()
                if (remaining < 0L) {
                    remaining = 0L
                }
                // The running job is cancelled first, so repeated emissions never leave two
                // countdowns writing to the same text fields.
                dialog.countdownJob?.cancel(null)
                if (remaining > 0L) {
                    // A new countdown starts for the stored finish time on the dialog's
                    // lifecycleScope, with CountdownTextLambda kind 0 as the callback, which
                    // splits a formatted duration into the three countdown fields.
                    dialog.countdownJob = r0_2.n(
                        CountdownPrefs.getFinishTime(),
                        dialog.lifecycleScope,
                        CountdownTextLambda(dialog, 0),
                        ResourceIds.COUNTDOWN_FINISH,
                    )
                } else {
                    val binding = dialog.getBinding() as DialogDiscountBinding
                    binding.thirdCountDown.setTextIfChanged(String.format("", 0))
                }
            }
            1 -> {
                val fragment = target as MeFragment
                // Unlike kind 0, the difference is not clamped; a negative value simply falls
                // through to the reset branch.
                val remaining = CountdownPrefs.getFinishTime() - System.currentTimeMillis()
                // The pro layout is refreshed from the current VIP data before the timer decision,
                // and skipped while no VipData has been posted.
                val vipData = VipManager.vipData.value as VipData?
                if (vipData != null) {
                    fragment.updateProLayout(vipData)
                }
                // Cancelled before either branch, so both the restart and the reset begin with no
                // live countdown.
                fragment.countdownTask?.cancel(null)
                if (remaining > 0L) {
                    fragment.countdownTask = r0_2.n(
                        CountdownPrefs.getFinishTime(),
                        fragment.lifecycleScope,
                        MeFragmentCallback(fragment, 0),
                        ResourceIds.COUNTDOWN_FINISH,
                    )
                } else {
                    // Nulling the field records that no countdown is running; the digit fields are
                    // written only when the fragment's countdown binding is non-null.
                    fragment.countdownTask = null
                    val binding = fragment.countdownBinding
                    if (binding != null) {
                        binding.countdownFirst.setTextIfChanged("")
                        binding.countdownSecond.setTextIfChanged("00:")
                        binding.countdownThird.setTextIfChanged("00")
                    }
                }
            }
            2 -> {
                val view = target as SelectionTextView
                // Here the emitted value matters: it must be a Boolean, and the refresh runs only
                // when it equals the view's current chain state.
                val show = value as Boolean
                if (view.chainState.active == show) {
                    // The old job is not cancelled here; it is handed to updateState in the new
                    // coroutine, and the field then points at the newest job.
                    val previousJob = view.job
                    view.job = AppScopes.global.launch(Dispatchers.IO) { view.updateState(previousJob) }
                }
            }
            3 -> {
                val view = target as SensitiveTextView
                val show = value as Boolean
                if (view.chainState.active == show) {
                    val previousJob = view.job
                    // Same pattern as kind 2: the previous job goes to resetText and the field is
                    // replaced by the new IO job.
                    view.job = AppScopes.global.launch(Dispatchers.IO) { view.resetText(previousJob) }
                }
            }
            else -> {
                val activity = target as VipShopExActivity
                // While the countdown runs, slot 0 holds the discounted SKU and plan 0 is
                // selected; after expiry, slot 0 reverts to the regular monthly SKU and plan 1 is
                // selected.
                if (CountdownPrefs.getFinishTime() - System.currentTimeMillis() > 0L) {
                    // discounted monthly product while the countdown is running
                    activity.skuIds[0] = "wisematepro_month_2"
                    activity.selectPlan(0)
                    val tvOff = (activity.getBinding() as ActivityVipShopExBinding).appCompatTextViewBestCardContent
                    tvOff.visibility = View.VISIBLE
                    val tvBestSeller = (activity.getBinding() as ActivityVipShopExBinding).appCompatTextViewActContent
                    tvBestSeller.visibility = View.GONE
                    // The activity's countdown starts with VipShopExCallback kind 0 as the
                    // callback, on the activity's lifecycleScope.
                    activity.countdownJob = r0_2.n(
                        CountdownPrefs.getFinishTime(),
                        activity.lifecycleScope,
                        VipShopExCallback(activity, 0),
                        ResourceIds.COUNTDOWN_FINISH,
                    )
                } else {
                    activity.skuIds[0] = "wisematepro_month_1"
                    // The job is cancelled and cleared so a later emission starts fresh; the
                    // countdown row is hidden only in this branch, and the running branch never
                    // changes its visibility.
                    activity.countdownJob?.cancel(null)
                    activity.countdownJob = null
                    activity.selectPlan(1)
                    val tvOff = (activity.getBinding() as ActivityVipShopExBinding).appCompatTextViewBestCardContent
                    tvOff.visibility = View.GONE
                    val tvBestSeller = (activity.getBinding() as ActivityVipShopExBinding).appCompatTextViewActContent
                    tvBestSeller.visibility = View.VISIBLE
                    val llCountdown = (activity.getBinding() as ActivityVipShopExBinding).linearLayoutProductLayout
                    llCountdown.visibility = View.GONE
                }
            }
        }
    }
}
