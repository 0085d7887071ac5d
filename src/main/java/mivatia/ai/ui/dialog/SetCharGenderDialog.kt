/*
 * Bottom sheet where the user picks a character gender. Each of the three layouts posts 1, 0 or 2
 * to genderLive. The observer marks the matching layout as selected and sets the confirm text's
 * enabled alpha only when the value is not -1. Confirming tracks the choice, writes it into a
 * CreateCharInfoStep's data, calls onNext and then dismisses.
 */
package mivatia.ai.ui.dialog

import android.content.Context
import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.dialog.BaseBottomSheetDialog
import app.ui.setDebouncedClickListener
import app.ui.setEnabledAlpha
import kotlinx.coroutines.launch
import mivatia.ai.databinding.DialogSetCharGenderBinding
import mivatia.ai.ui.role.create.step.CreateCharInfoStep
import mivatia.ai.R

class SetCharGenderDialog(
    context: Context,
    private val onNext: () -> Unit
) : BaseBottomSheetDialog<DialogSetCharGenderBinding>(context, R.color.color_1c1d21, 2, 0) {
    /**
     * -1 means no gender chosen; it is the start value and the value reset in initViews.
     */
    val genderLive = MutableLiveData(-1)

    override fun bindView(binding: DialogSetCharGenderBinding) {
        binding.textView.setDebouncedClickListener {
            // The block runs for any non-null value, including -1, which is tracked as "other";
            // onNext and dismiss run in every case.
            genderLive.value?.let { g ->
                EventTracker.trackSingle("create_intro_start_click", "gender",
                    when (g) {
                        0 -> "male"
                        1 -> "female"
                        else -> "other"
                    })
                val step = CreateCharInfoStep("")
                val data = step.data as CreateCharInfoStep.Data
                data.gender = g
                step.updateData(data)
            }
            onNext()
            dismiss()
        }
        binding.imageView.setDebouncedClickListener { dismiss() }
        // postValue hands the value to the main thread later, so the observer updates after this
        // click returns.
        binding.layoutFirst.setDebouncedClickListener { genderLive.postValue(1) }
        binding.layoutSecond.setDebouncedClickListener { genderLive.postValue(0) }
        binding.layoutThird.setDebouncedClickListener { genderLive.postValue(2) }
    }

    override fun setupDialog() {
        super.setupDialog()
        dialog.setCanceledOnTouchOutside(true)
        dialog.behavior.skipCollapsed = true
        dialog.behavior.isDraggable = false
    }

    override fun expand() {
        // 3 is the bottom sheet's expanded state, set directly without calling the base expand.
        dialog.behavior.setState(3)
        dialog.behavior.setHideable(true)
    }

    override fun setState(state: Int) {}

    override fun initViews() {
        EventTracker.trackEventChecked("create_intro_pv", null)

        dialog.lifecycleScope.launch {
            // Resets the choice to -1 once the dialog's lifecycle is at least STARTED.
            dialog.lifecycle.withStarted {
                genderLive.postValue(-1)
            }
        }

        // Bound to the dialog's lifecycle, so updates stop when that lifecycle ends.
        genderLive.observe(dialog) {
            binding.layoutFirst.isSelected = it == 1
            binding.layoutSecond.isSelected = it == 0
            binding.layoutThird.isSelected = it == 2
            binding.textView.setEnabledAlpha(it != -1)
        }
    }
}
