/*
 * When invoked, has the dialog's tags helper set up the binding's tag list.
 */
package mivatia.ai.ui.role.create.ui

import mivatia.ai.databinding.DialogTagsChooserBinding

private class TagsChooserResumeAction(
	private val dialog: TagsChooserBottomDialog,
	private val binding: DialogTagsChooserBinding,
) : () -> Unit {

	override fun invoke() {
		dialog.tagsHelper.setupRecyclerView(binding.tagsList)
	}
}
