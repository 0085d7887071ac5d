/*
 * A bottom sheet lets the user pick one of three chat models for the role at modelIndex. Picks
 * above index 0 need VIP status or a positive paid_model_usage count. bindView wires debounced
 * DialogClickHandler kinds 0 to 3 to the close button and the three model cards. initViews marks
 * the stored model without side effects, and expand observes VipManager.vipData through
 * DialogClickHandler kind 4, bound to the dialog's lifecycle. selectModel keeps at most one card
 * selected; for a user pick it also saves the choice, shows a toast, logs an event and dismisses.
 */
package mivatia.ai.ui.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import analytics.EventTracker
import app.dialog.BaseBottomSheetDialog
import util.ExecutorUtils
import app.admob.nativead.ViewLayoutListener
import ad.dialog.LiveDataObserver
import app.prefs.ModelPrefs
import app.prefs.UserPrefs
import app.roles.RoleOffsetEditor
import app.ui.UiUtils
import app.ui.ViewUtils
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.arch.billing.Scene
import mivatia.ai.databinding.DialogModelSwitchBinding
import context.VipNavigator

class RoleModelSwitchDialog(
    context: Context,
    val modelIndex: Int,
) : BaseBottomSheetDialog<DialogModelSwitchBinding>(context, R.color.color_1c1d21, 2, 0) {
    companion object {
        /**
         * Index 0 is always allowed; higher indexes need VIP or a positive paid_model_usage. For
         * example, a non-VIP user with a count of 0 who picks index 2 gets a FALSE switch event
         * and the VIP shop instead of a selection.
         */
        fun handleModelClick(
            dialog: RoleModelSwitchDialog,
            index: Int,
        ): Unit {
            if (index > 0) {
                if (VipManager.isVip() || UserPrefs.store.getInt("paid_model_usage", 0) > 0) {
                    dialog.selectModel(index, true);
                } else {
                    val s1 = ModelPrefs.modelTypeName(index)
                    EventTracker.trackTriple(
                        "chat_model_switch",
                        "model",
                        s1,
                        "status",
                        "FALSE",
                        "type",
                        "manual",
                    )
                    VipNavigator.openVipShop(Scene.SWITCH_MODEL);
                }
            } else {
                dialog.selectModel(index, true);
            }
        }

        /**
         * unlocked is true for a VIP user, or for a non-VIP user whose paid_model_usage is above
         * 0. When unlocked, the limited hint is shown and the second and third texts are hidden (8
         * is View.GONE); otherwise the alternate hint and both texts are shown (0 is
         * View.VISIBLE).
         */
        fun updateProTexts(
            dialog: RoleModelSwitchDialog,
            isVip: Boolean,
        ): Unit {
            var unlocked: Boolean
            if (!isVip) {
                if (UserPrefs.store.getInt(
                        "paid_model_usage",
                        0,
                    ) <= 0
                ) {
                    unlocked = false
                } else {
                    unlocked = true
                }
            } else {
                unlocked = true
            }
            val binding = dialog.getBinding() as DialogModelSwitchBinding
            if (unlocked) {
                binding.textFirst.setText(UiUtils.getString2(R.string.login_setting_limited))
                val tvProTale = binding.textThird
                tvProTale.visibility = 8
                val tvProPassion = binding.textSecond
                tvProPassion.visibility = 8
            } else {
                binding.textFirst.setText(UiUtils.getString2(R.string.login_setting_limited2))
                val tvProTale2 = binding.textThird
                tvProTale2.visibility = 0
                val tvProPassion2 = binding.textSecond
                tvProPassion2.visibility = 0
            }
        }
    }

    override fun bindView(binding: DialogModelSwitchBinding) {
        val binding = binding as DialogModelSwitchBinding
        val ivClose = binding.imageView
        // Handler kinds 0 to 3 go, in order, to close, secondLayout, firstLayout and thirdLayout;
        // secondLayout is the card that selectModel treats as index 0.
        val closeClick = DialogClickHandler(this, 0)
        ViewUtils.setDebouncedClickListener(
            ivClose,
            closeClick,
        )
        val clStandard = binding.secondLayout
        val standardClick = DialogClickHandler(this, 1)
        ViewUtils.setDebouncedClickListener(
            clStandard,
            standardClick,
        )
        val clPassion = binding.firstLayout
        val passionClick = DialogClickHandler(this, 2)
        ViewUtils.setDebouncedClickListener(
            clPassion,
            passionClick,
        )
        val clTale = binding.thirdLayout
        val taleClick = DialogClickHandler(this, 3)
        ViewUtils.setDebouncedClickListener(
            clTale,
            taleClick,
        )
    }

    override fun initViews() {
        // Dragging is disabled, so the sheet can't be swiped away; an outside tap still cancels
        // it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.behavior.isDraggable = false
        // Because byUser is false, the stored model's card is marked without saving, toasting,
        // logging or dismissing.
        selectModel(ModelPrefs.getModelOf(modelIndex), false)
    }

    /**
     * Both registrations happen on each call to expand; the vipData observer uses the dialog as
     * its lifecycle owner, so it is removed when that lifecycle is destroyed.
     */
    override fun expand() {
        val container = (getBinding() as DialogModelSwitchBinding).container
        val viewTreeObserver = container.viewTreeObserver
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(
                ViewLayoutListener(
                    this,
                    container,
                    6,
                ),
            )
        }
        VipManager.vipData.observe(
            dialog,
            LiveDataObserver(11, DialogClickHandler(this, 4)),
        )
    }

    override fun setState(state: Int) {
    }

    fun selectModel(
        i: Int,
        byUser: Boolean,
    ) {
        val binding = getBinding() as DialogModelSwitchBinding
        // Cards map to indexes 0, 1 and 2 as secondLayout, firstLayout and thirdLayout. Picking
        // the card that is already selected returns early, with no save, toast, event or dismiss.
        // An out-of-range index skips that early return and leaves all three cards unselected.
        val current = listOf(binding.secondLayout, binding.firstLayout, binding.thirdLayout).getOrNull(i)
        if (current != null && current.isSelected) {
            return
        }
        binding.secondLayout.setSelected(0 == i)
        binding.firstLayout.setSelected(1 == i)
        binding.thirdLayout.setSelected(2 == i)
        if (byUser) {
            // RoleOffsetEditor gets the role's modelIndex and the chosen index, and is run through
            // ExecutorUtils.runAsync together with ModelPrefs.store.
            val offsetEditor = RoleOffsetEditor(modelIndex, i, 4)
            ExecutorUtils.runAsync(ModelPrefs.store, offsetEditor)
            // The toast text is picked by index; an index outside 0 to 2 shows no toast.
            val toastRes = listOf(
                R.string.settings_vip_reset_success,
                R.string.settings_vip_reset_success2,
                R.string.settings_vip_reset_success3,
            ).getOrNull(i)
            if (toastRes != null) {
                UiUtils.showToast(toastRes)
            }
            val type =
                ModelPrefs.modelTypeName(i)
            EventTracker.trackTriple(
                "chat_model_switch",
                "model",
                type,
                "status",
                "TURE",
                "type",
                "manual",
            )
            // The dismiss happens only for user picks, after the choice has been saved and logged.
            dismiss()
        }
    }
}
