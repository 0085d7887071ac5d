package mivatia.ai.ui.role.create.ui

import android.view.View

internal class DialogButtonClick(val dialog: TagsChooserBottomDialog, val mode: Int) :
    (View) -> Unit {
    override fun invoke(v: View) {
        // Mode 0 only dismisses. Other modes report the selected tags first.
        if (mode == 0) {
            dialog.dismiss()
        } else {
            dialog.tagsHelper.onSelectionChanged?.invoke(dialog.tagsHelper.selectedTags)
            dialog.dismiss()
        }
    }
}
