/*
 * Binds one gender option row by setting its label and icon, and marks the row selected when the
 * host's selectedGender equals the option's value. Holders without an ItemGenderBinding are
 * skipped.
 */
package mivatia.ai.ui.role.create.ui

import com.drake.brv.BindingAdapter
import mivatia.ai.databinding.ItemGenderBinding
import mivatia.ai.ui.chat.config.GenderOption

class CharInfoBlock(
    val owner: CharInfoHost,
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBindingOrNull<ItemGenderBinding>() ?: return
        val item = holder.getModel<GenderOption>()
        binding.genderText.setText(item.labelRes)
        binding.genderIcon.setImageResource(item.iconRes)
        binding.genderLayout.isSelected = owner.selectedGender == item.value
    }
}
