/*
 * Bottom sheet that collects a gender and an age bracket, then saves them through a login call.
 * Two lists show the fixed options; each tap writes selectedGender or selectedAge and calls
 * refreshButtons, which re-enables the save text and rebinds both lists. Tapping save launches
 * ShowErrorLambda in scope, which calls dismiss on success. dismiss closes at once if the
 * interstitial is ready, otherwise after a loading delay. The show and dismiss hooks fire tracking
 * events and callbacks, and they call the stored listeners.
 */
package mivatia.ai.ui.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import analytics.EventTracker
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import app.adcache.InterstitialCacheAdManager
import app.admob.nativead.ViewLayoutListener
import app.bootstrap.ResourceIds
import app.dialog.BaseBottomSheetDialog
import app.dialog2.BackPressHandler
import app.ui.disableChangeAnimations
import app.ui.setDebouncedClickListener
import com.facebook.share.internal.d
import kotlinx.coroutines.launch
import mivatia.ai.R
import mivatia.ai.databinding.DialogFillUserInfoBinding
import mivatia.ai.databinding.ItemAgeBinding
import mivatia.ai.databinding.ItemGenderBinding
import mivatia.ai.ui.chat.config.GenderOption

class FillUserInfoDialog(
    context: AppCompatActivity,
    val scope: LifecycleCoroutineScope,
    private val onShowBlock: () -> Unit,
) : BaseBottomSheetDialog<DialogFillUserInfoBinding>(
    context,
    R.color.color_1c1d21,
    2,
    0
), BackPressHandler {
    private var onShowListener: DialogInterface.OnShowListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Runs from onHidden, before any stored dismiss listener.
     */
    private val onDismissBlock: () -> Unit = ResourceIds.CLEAR_DIALOG::performAction

    private val genderItems = listOf(
        GenderOption(R.drawable.icon_male, R.string.male, 0),
        GenderOption(R.drawable.icon_female, R.string.female, 1),
        GenderOption(R.drawable.icon_non, R.string.non_binary, 2)
    )

    private val ageItems = listOf(
        AgeModel(R.string.age_18_24, 0),
        AgeModel(R.string.age_25_34, 1),
        AgeModel(R.string.age_35_44, 2),
        AgeModel(R.string.age_45_54, 3),
        AgeModel(R.string.age_55_64, 4),
        AgeModel(R.string.age_above_65, 5)
    )

    /**
     * -1 means nothing chosen; other values match GenderOption.value or AgeModel.age, and both
     * must be set before save is enabled.
     */
    var selectedGender = -1
    var selectedAge = -1

    /**
     * Calls super.dismiss rather than this class's dismiss, so the interstitial check is not
     * repeated and the delayed close cannot post itself again.
     */
    fun dismissLoading() {
        LoadingDialogManager.dismissLoadingLater()
        super.dismiss()
    }

    fun refreshButtons() {
        binding.tv1.apply {
            // Age index 0 changes the label from save to "got it".
            isEnabled = selectedGender != -1 && selectedAge != -1
            text = context.getString(if (selectedAge == 0)
                R.string.ok_got_it else R.string.save)
        }
        // Rebinds every item so that the backgrounds and the disabled age state follow the new
        // selection.
        binding.rv1.adapter?.notifyDataSetChanged()
        binding.rv2.adapter?.notifyDataSetChanged()
    }

    override fun dismiss() {
        if (InterstitialCacheAdManager.isAdReady("27639")) {
            super.dismiss()
        } else {
            // Show a loading dialog and close after a delay while the interstitial is not ready
            LoadingDialogManager.show(context)
            // After 3000 ms, dismissLoading hides the loading dialog and closes this sheet whether
            // or not the ad has become ready.
            Handler(Looper.getMainLooper()).postDelayed(::dismissLoading, 3000)
        }
    }

    override fun bindView(binding: DialogFillUserInfoBinding) {
        binding.rv1.run {
            d.j0(this, 3)
            d.H0(this) {
                addType<GenderOption>(R.layout.item_gender)
                onBind {
                val model = getModel<GenderOption>()
                val itemBinding = getBinding<ItemGenderBinding>()
                itemBinding.genderIcon.setImageResource(model.iconId)
                itemBinding.genderText.setText(model.textId)
                itemBinding.root.setBackgroundResource(
                    if (selectedGender == model.value) R.drawable.bg_gender_selected
                    else R.drawable.bg_gender_normal
                )
                itemBinding.root.setOnClickListener {
                    // Tapping the gender that is already selected skips the refresh.
                    if (model.value != selectedGender) {
                        selectedGender = model.value
                        refreshButtons()
                    }
                }
                }
            }.models = genderItems
            disableChangeAnimations()
        }
        binding.rv2.run {
            d.j0(this, 2)
            d.H0(this) {
                addType<AgeModel>(R.layout.item_age)
                onBind {
                val model = getModel<AgeModel>()
                val itemBinding = getBinding<ItemAgeBinding>()
                // Once age 0 is picked, every older bracket is drawn disabled and ignores taps.
                // For example, with selectedAge 0, tapping age 3 leaves the selection at 0.
                // Brackets can still change freely while selectedAge is 1 to 5.
                val isEnabled = !(selectedAge == 0 && model.age > 0)
                itemBinding.ageText.setText(model.ageStrRes)
                itemBinding.root.setBackgroundResource(
                    if (!isEnabled) R.drawable.bg_age_disabled
                    else if (selectedAge == model.age) R.drawable.bg_age_selected
                    else R.drawable.bg_age_normal
                )
                itemBinding.root.setOnClickListener {
                    if (!(selectedAge == 0 && model.age > 0)) {
                        selectedAge = model.age
                        refreshButtons()
                    }
                }
                }
            }.models = ageItems
            disableChangeAnimations()
        }
        binding.tv1.setDebouncedClickListener {
            // The save is a suspend call, so it runs in the caller's lifecycle scope; on failure
            // the sheet stays open.
            scope.launch { ShowErrorLambda(this@FillUserInfoDialog)() }
        }
    }

    override fun setupDialog() {
        super.setupDialog()
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun expand() {
        super.expand()
        // The layout listener is attached on every expand, with this dialog and the main view
        // passed in.
        binding.main.run {
            viewTreeObserver?.addOnGlobalLayoutListener(
                ViewLayoutListener(this@FillUserInfoDialog, this, 4)
            )
        }
    }

    /**
     * Tracks the close, runs the clear action, then forwards to any listener given to
     * setOnDismissListener.
     */
    override fun onHidden() {
        EventTracker.trackEventChecked("userinfo_collect_close", null)
        onDismissBlock()
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * Tracks the page view, runs the caller's onShowBlock, then forwards to any stored show
     * listener.
     */
    override fun onShowed() {
        EventTracker.trackEventChecked("userinfo_collect_pv", null)
        onShowBlock()
        onShowListener?.onShow(dialog)
    }

    /**
     * Left empty, so requests to change the state do nothing here.
     */
    override fun setState(state: Int) {}
    override fun initViews() {
        dialog.run {
            setCanceledOnTouchOutside(false)
            // With dragging off and outside taps ignored, the sheet closes only through dismiss.
            behavior.isDraggable = false
        }
    }

    /**
     * The listener is kept here rather than handed to the dialog, so it is called only from
     * onHidden.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = listener
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        this.onShowListener = listener
    }
}
