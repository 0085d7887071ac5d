/*
 * Toggles a tapped chip's position in the host's selection set and rebinds that row so its
 * selected state redraws.
 */
package mivatia.ai.ui.role.review

import com.drake.brv.BindingAdapter

class ReviewTagClick(
    val owner: ReviewTagHost,
    val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (holder.bindingAdapterPosition in owner.selectedPositions) {
            owner.selectedPositions.remove(holder.bindingAdapterPosition)
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        } else {
            owner.selectedPositions.add(holder.bindingAdapterPosition)
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }
        // Runs after the set has changed, so listeners see the new selection.
        owner.onChanged?.invoke()
    }
}
