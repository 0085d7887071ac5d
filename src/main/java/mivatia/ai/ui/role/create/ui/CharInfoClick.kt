/*
 * When a gender option is tapped, stores its value as the host's selectedGender, lets the fragment
 * update its next state, then redraws every row so the highlight moves.
 */
package mivatia.ai.ui.role.create.ui

import com.drake.brv.BindingAdapter
import mivatia.ai.ui.chat.config.GenderOption

class CharInfoClick(
    val owner: CharInfoHost,
    val fragment: CreateCharInfoFragment<*>,
    val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        val item = holder.getModel<GenderOption>()
        owner.selectedGender = item.value
        fragment.updateNextState()
        adapter.notifyDataSetChanged()
    }
}
