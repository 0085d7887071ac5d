package mivatia.ai.ui.role.create.ui

import com.facebook.share.internal.d
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import firebase.perf.log.AppData
import mivatia.ai.databinding.DialogTagsChooserBinding
import mivatia.ai.ui.dialog.showLoadingDialog
import mivatia.ai.ui.role.create.helper.FlowTagLoader

internal suspend fun TagsUpdateCoroutine(dialog: TagsChooserBottomDialog) {
    val recyclerView = (dialog.binding as DialogTagsChooserBinding).tagsList
    val selectedTags = AppData.selectedTags as Collection<*>?
    if (selectedTags == null || selectedTags.isEmpty()) {
        showLoadingDialog(dialog.loadingHost)
        withContext(Dispatchers.IO) {
            FlowTagLoader(recyclerView)
        }
    } else if (recyclerView.adapter != null) {
        d.E0(recyclerView, AppData.selectedTags)
    }
}
