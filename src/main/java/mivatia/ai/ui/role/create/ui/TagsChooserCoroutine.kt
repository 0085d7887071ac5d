/*
 * Waits until the dialog's bottom sheet is resumed, then has the tags helper set up the tags list.
 */
package mivatia.ai.ui.role.create.ui

import androidx.lifecycle.withResumed
import mivatia.ai.databinding.DialogTagsChooserBinding

internal suspend fun TagsChooserCoroutine(
    dialog: TagsChooserBottomDialog,
    binding: DialogTagsChooserBinding
) = dialog.bottomSheetDialog.withResumed {
    dialog.tagsHelper.setupRecyclerView(binding.tagsList)
}
