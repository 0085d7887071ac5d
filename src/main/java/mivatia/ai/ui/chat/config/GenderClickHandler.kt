/*
 * Handles a tap on a gender row by storing that row's GenderOption gender as the pending persona
 * gender, then lets the fragment refresh its button state.
 */
package mivatia.ai.ui.chat.config

import com.drake.brv.BindingAdapter

class GenderClickHandler(
    private val fragment: RolePersonaFragment
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        position: Int
    ) {
        val item = holder.d() as GenderOption
        fragment.newRoleConfig.personaGender = item.gender
        fragment.updateButtonStatus()
    }
}
