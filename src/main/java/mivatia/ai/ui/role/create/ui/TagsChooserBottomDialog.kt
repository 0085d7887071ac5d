/*
 * A bottom sheet for choosing tags that binds a list to the controller's tag state flow and wires
 * its title and subtitle clicks. It opens fully expanded and can be hidden. The coroutines are
 * launched on the bottom sheet dialog's lifecycle scope, so they stop when that lifecycle ends.
 */
package mivatia.ai.ui.role.create.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.drake.brv.BindingAdapter
import kotlinx.coroutines.launch
import app.ui.expandBottomSheet
import app.ui.setDebouncedClickListener
import mivatia.ai.databinding.DialogTagsChooserBinding
import mivatia.ai.ui.role.create.helper.TagChooserController
import mivatia.ai.ui.role.create.helper.TopHandleBottomDialog
import mivatia.ai.R

class TagsChooserBottomDialog(context: Context, val tagsHelper: TagChooserController) :
    TopHandleBottomDialog<DialogTagsChooserBinding>(
        context,
        R.color.color_1c1d21,
        R.color.black,
        2
    ) {
    override fun bindView(binding: DialogTagsChooserBinding) {
        super.bindView(binding)
        // Each emission of the tag state replaces the adapter's models. If the list has no
        // BindingAdapter, emissions are ignored.
        bottomSheetDialog.lifecycleScope.launch {
            // collect never returns on its own, so this coroutine lives until the dialog's
            // lifecycle scope is cancelled.
            tagsHelper.tagsStateFlow.collect { list ->
                (binding.tagsList.adapter as? BindingAdapter)?.models = list
            }
        }
        bottomSheetDialog.lifecycleScope.launch {
            TagsChooserCoroutine(this@TagsChooserBottomDialog, binding)
        }
        // The title and subtitle share one click handler class, told apart by the kinds 0 and 1.
        binding.title.setDebouncedClickListener(DialogButtonClick(this, 0))
        binding.subtitle.setDebouncedClickListener(DialogButtonClick(this, 1))
    }

    override fun onShowed() {
        super.onShowed()
        // Expands the sheet, then sets skipCollapsed so that dragging down from expanded hides the
        // sheet instead of stopping at the collapsed height.
        bottomSheetDialog.expandBottomSheet()
        bottomSheetDialog.behavior.skipCollapsed = true
    }

    /**
     * Sets the behavior straight to expanded and makes it hideable, then also passes the state
     * through the base class's setState.
     */
    override fun expand() {
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.isHideable = true
        setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun initViews() {
        bottomSheetDialog.lifecycleScope.launch {
            TagsUpdateCoroutine(this@TagsChooserBottomDialog)
        }
    }
}
