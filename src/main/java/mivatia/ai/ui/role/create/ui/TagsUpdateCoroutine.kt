/*
 * Fills the tag chooser's list. With no cached tag items, it shows a loading dialog and runs
 * FlowTagLoader on the IO dispatcher. Otherwise it passes the cached items to d.E0, but only when
 * the list already has an adapter.
 */
package mivatia.ai.ui.role.create.ui

import com.facebook.share.internal.d
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.roles.RoleIntroPrompts as AppData
import mivatia.ai.databinding.DialogTagsChooserBinding
import mivatia.ai.ui.dialog.LoadingDialogManager
import mivatia.ai.ui.role.create.helper.FlowTagLoader

internal suspend fun TagsUpdateCoroutine(dialog: TagsChooserBottomDialog) {
    val recyclerView = (dialog.binding as DialogTagsChooserBinding).tagsList
    val selectedTags = AppData.tagItems as Collection<*>?
    if (selectedTags == null || selectedTags.isEmpty()) {
        LoadingDialogManager.show(dialog.context)
        withContext(Dispatchers.IO) {
            FlowTagLoader(recyclerView).load()
        }
    } else if (recyclerView.adapter != null) {
        d.E0(recyclerView, AppData.tagItems)
    }
}
