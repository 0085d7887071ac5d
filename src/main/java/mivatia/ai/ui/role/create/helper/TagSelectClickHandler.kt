/*
 * Toggles a tapped tag in the controller's selectedIds, up to MAX_COUNT (6). Removing a tag always
 * works, and adding one works only below the limit. With 6 already selected, tapping a seventh
 * shows a toast and changes nothing.
 */
package mivatia.ai.ui.role.create.helper

import com.drake.brv.BindingAdapter
import app.ui.UiUtils
import mivatia.ai.R
import mivatia.ai.arch.net.role.TagData

class TagSelectClickHandler(
    private val tagChooser: TagChooserController,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val tag = holder.d<TagData>()
        val selectedTags = tagChooser.selectedIds
        if (selectedTags.contains(tag.id)) {
            selectedTags.remove(tag.id)
            // Rebinds the row so the chip's selected state matches the set.
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        } else if (selectedTags.size < TagChooserController.MAX_COUNT) {
            selectedTags.add(tag.id)
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        } else {
            UiUtils.showToast(R.string.mivatia_too_many_tag_selected_toas)
        }
    }
}
